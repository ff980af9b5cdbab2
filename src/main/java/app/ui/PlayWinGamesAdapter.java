/*
 * RecyclerView adapter that shows a row of game icons with one highlighted selection and lets a
 * tap change it. Callers fill games and set itemCount directly. The number of rows comes from
 * itemCount, not from the list, and any position past the end of games is bound as an invisible
 * placeholder. Tapping an item notifies the view model, moves selectedIndex, rebinds every item so
 * the highlight follows, and scrolls the list.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talvaro.R;
import com.talvaro.data.model.responses.GamesResponse;
import com.talvaro.ui.dashboard.play_win.PlayWinViewModel;

import java.util.ArrayList;

public final class PlayWinGamesAdapter extends RecyclerView.Adapter {

    /**
     * Set in bind to the logo of the selected item each time that item is bound.
     */
    ImageView lastSelectedImage= null;
    public int selectedIndex = 0;
    public ArrayList<GamesResponse.Game> games = new ArrayList<>();
    PlayWinViewModel viewModel;
    Context context;
    /**
     * Kept separately from games.size(). For example, itemCount 6 with 4 games gives two invisible
     * slots at positions 4 and 5.
     */
    public int itemCount = 0;
    RecyclerView recyclerView;

    public PlayWinGamesAdapter(Context context, PlayWinViewModel viewModel, RecyclerView recyclerView){
        this.context = context;
        this.recyclerView = recyclerView;
        this.viewModel = viewModel;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolderBase)holder).bind(position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GameItemBinding binding = GameItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new GameViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    final class GameViewHolder extends ItemViewHolderBase implements View.OnClickListener{
        private final GameItemBinding binding;
        private PlayWinGamesAdapter adapter = PlayWinGamesAdapter.this;

        GameViewHolder(GameItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;

            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void bind(int position){


            try {
                if(position < adapter.games.size()){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        binding.gameLogo.setTransitionName("transition" + position);
                    }
                    // The selected item gets a larger 48sdp icon with a fully transparent color
                    // filter, the selection marker shown and medium-weight sky-blue text. Other
                    // items get a 44sdp icon under a semi-transparent white filter, a hidden
                    // marker and light black text.
                    if(position == adapter.selectedIndex){
                        int imageSize = (int)adapter.context.getResources().getDimension(R.dimen._48sdp);
                        BindingAdapters.loadImage(binding.gameLogo, adapter.games.get(position).image, imageSize);

                        binding.gameLogo.setColorFilter(Color.parseColor("#00FFFFFF"));
                        binding.selectedLogo.setVisibility(View.VISIBLE);

                        binding.gameName.setTextColor(ContextCompat.getColor(adapter.context,R.color.sky_blue_dark));
                        binding.gameName.setText(adapter.games.get(position).name);
                        Typeface typeface = ResourcesCompat.getFont(adapter.context, R.font.roboto_medium);
                        binding.gameName.setTypeface(typeface);

                        adapter.lastSelectedImage = binding.gameLogo;



                    }
                    else {
                        int imageSize = (int)adapter.context.getResources().getDimension(R.dimen._44sdp);
                        BindingAdapters.loadImage(binding.gameLogo, adapter.games.get(position).image, imageSize);

                        binding.gameLogo.setColorFilter(Color.parseColor("#5AFFFFFF"));
                        binding.selectedLogo.setVisibility(View.GONE);

                        binding.gameName.setTextColor(ContextCompat.getColor(adapter.context,R.color.text_color_black));
                        binding.gameName.setText(adapter.games.get(position).name);
                        Typeface typeface = ResourcesCompat.getFont(adapter.context, R.font.roboto_light);
                        binding.gameName.setTypeface(typeface);
                    }
                    // Every visible item leaves bind with this same transition name on API 21 and
                    // above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        binding.gameLogo.setTransitionName("game_image_transition");
                    }
                    binding.getRoot().setVisibility(View.VISIBLE);
                }
                else {
                    // INVISIBLE rather than GONE keeps the slot's space, so the row layout does
                    // not shift.
                    binding.getRoot().setVisibility(View.INVISIBLE);
                }
            }
            catch (Exception e){
            }

            // Runs even when binding threw, because the catch above swallows any exception and
            // keeps whatever was already applied.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v){
            try {
                final int index = this.getAdapterPosition();
                // A position at or beyond the list size is ignored, so taps on invisible
                // placeholders do nothing.
                if(index<adapter.games.size()) {
                    SoundManager soundManager = SoundManager.getInstance();
                    try {
                        // Plays sound id 1 from the shared pool at full volume, with no loop and
                        // normal rate; any failure here is swallowed so the selection still
                        // proceeds.
                        soundManager.soundPool.play(1, 1.0f, 1.0f, 1, 0, 1.0f);
                    }
                    catch (Throwable e){
                    }
                    adapter.viewModel.selectGame(adapter.games.get(index), true);
                    adapter.selectedIndex = index;
                    // Rebinding all items is what moves the highlight from the old selection to
                    // the new one.
                    adapter.notifyDataSetChanged();
                    // Scroll target: index 0 stays at 0, indices 1 and 2 scroll one back, and 3 or
                    // more scroll one ahead. For example, tapping item 5 scrolls to 6, so the next
                    // game comes into view.
                    if(index == 0){
                        adapter.recyclerView.smoothScrollToPosition(0);
                    }
                    else if(index<3){
                        adapter.recyclerView.smoothScrollToPosition(index-1);
                    }else{
                        adapter.recyclerView.smoothScrollToPosition(index+1);
                    }

                    // selectedIndex equals index at this point, so the event name uses the tapped
                    // game, e.g. "GameE_Chess_Icon".
                    AnalyticsLogger.logSimpleEvent("GameE_" + adapter.games.get(adapter.selectedIndex).name + "_Icon");
                }
            }
            catch (Exception e){
            }

        }
    }

}
