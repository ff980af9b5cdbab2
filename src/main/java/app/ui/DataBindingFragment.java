package app.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment base that inflates a data-binding layout and binds the createViewModel result to
 * getBindingVariable.
 */
public abstract class DataBindingFragment<T extends ViewDataBinding, V extends BaseViewModel> extends Fragment {
    public BaseActivity activity;
    protected T binding;
    private View rootView;
    private V viewModel;

    public abstract V createViewModel();

    @LayoutRes
    public abstract int getLayoutId();

    public abstract int getBindingVariable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A context that is not a BaseActivity leaves activity null, so users of the field
            // must check it.
            if (context instanceof BaseActivity) {
                this.activity = (BaseActivity) context;
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it exists before onViewCreated binds it.
        this.viewModel = createViewModel();
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container only supplies layout params, and the fragment manager attaches the returned
        // view.
        this.binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        this.rootView = this.binding.getRoot();
        return this.rootView;
    }

    @Override
    public void onDetach() {
        this.activity = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            this.binding.setVariable(getBindingVariable(), this.viewModel);
            // Applies the binding now rather than on the next frame; a failure is swallowed and
            // leaves the view unbound.
            this.binding.executePendingBindings();
        } catch (Throwable e) {
        }
    }
}
