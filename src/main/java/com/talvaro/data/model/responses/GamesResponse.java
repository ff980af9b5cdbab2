/*
 * Gson model for a reply with opted ids, a list of games and cash and token wallets. Game is
 * filled by Gson from JSON and is also Parcelable, so Android can pass it between components. Its
 * Parcel constructor must read the same fields in the same order that writeToParcel writes them,
 * because a Parcel stores only a sequence of values with no field names.
 */
package com.talvaro.data.model.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GamesResponse extends BaseResponse {

    @SerializedName("opted")
    @Expose
    public List<Integer> opted = null;
    @SerializedName("data")
    @Expose
    public List<Game> gameList = null;

    @SerializedName("cash_wallet")
    @Expose
    public Wallet cashWallet;

    @SerializedName("token_wallet")
    @Expose
    public Wallet tokenWallet;

    /**
     * Static, unlike the other nested models, so CREATOR can build it from a static context
     * without an enclosing GamesResponse.
     */
    public static class Game implements Parcelable {

        /**
         * Android finds this public static field by name when it rebuilds a Game from a Parcel.
         */
        public static final Creator<Game> CREATOR = new Creator<Game>() {
            @Override
            public Game createFromParcel(Parcel in) {
                return new Game(in);
            }

            @Override
            public Game[] newArray(int size) {
                return new Game[size];
            }
        };

        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("url")
        @Expose
        public String url;
        @SerializedName("priority")
        @Expose
        public int priority;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("game_id")
        @Expose
        public int id;

        @SerializedName("cash_tournament_list")
        @Expose
        public List<Tournament> cashTournamentList;

        @SerializedName("new_user_tournament")
        @Expose
        public List<Tournament> newUserTournamentList;

        @SerializedName("coin_tournament_list")
        @Expose
        public List<Tournament> coinTournamentList;

        @SerializedName("game_preview_img")
        @Expose
        public String gamePreviewImg;

        @SerializedName("orientation_flag")
        @Expose
        public int orientation;

        @SerializedName("how_to_play_url")
        @Expose
        public String howToPlayUrl;

        @Expose
        @SerializedName("game_share_text")
        public String game_share_text;

        @Expose
        @SerializedName("score_share_url")
        public String scoreShareUrl  ;

        /**
         * No JSON key is bound to it by annotation, yet it is still carried through the parcel.
         */
        public String game_image_prefix;

        /**
         * Declaring the Parcel constructor removes the implicit default one, so this no-arg
         * constructor keeps plain construction available to code and to Gson.
         */
        public Game() {
        }

        /**
         * Reads in exactly the order writeToParcel writes. Swapping two reads of the same type
         * silently exchanges their values, and swapping two reads of different types misreads
         * every field after them.
         */
        protected Game(Parcel in) {
            id = in.readInt();
            name = in.readString();
            priority = in.readInt();
            image = in.readString();
            url = in.readString();
            // A list written as null comes back null; each element is rebuilt through
            // Tournament.CREATOR.
            cashTournamentList = in.createTypedArrayList(Tournament.CREATOR);
            coinTournamentList = in.createTypedArrayList(Tournament.CREATOR);
            gamePreviewImg=in.readString();
            howToPlayUrl=in.readString();
            orientation = in.readInt();
            game_image_prefix=in.readString();
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only these eleven fields are written; newUserTournamentList, game_share_text and
            // scoreShareUrl are skipped and are null on the receiving side.
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeInt(priority);
            dest.writeString(image);
            dest.writeString(url);
            dest.writeTypedList(cashTournamentList);
            dest.writeTypedList(coinTournamentList);
            dest.writeString(gamePreviewImg);
            dest.writeString(howToPlayUrl);
            dest.writeInt(orientation);
            dest.writeString(game_image_prefix);
        }
    }
}
