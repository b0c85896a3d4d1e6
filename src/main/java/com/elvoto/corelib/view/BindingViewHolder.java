package com.elvoto.corelib.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

/**
 * View holder that binds its item view once, through the given bind function.
 */
public class BindingViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    private final T binding;

    public BindingViewHolder(View itemView, Function1<? super View, ? extends T> bind) {
        super(itemView);
        // The bind function runs once, here; every later bind of the holder reuses this binding.
        binding = bind.invoke(itemView);
    }

    public final T getBinding() {
        return binding;
    }
}
