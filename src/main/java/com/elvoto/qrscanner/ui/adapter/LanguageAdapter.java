/*
 * Lists language codes as radio-button rows, each showing the code's display name, with only the
 * row at the selected index checked. submitLanguages stores the array, moves the selection to the
 * code that equals the saved language, and redraws all rows. A tap moves the selection to the
 * tapped row, redraws, then reports the new index and its code to the optional listener.
 */
package com.elvoto.qrscanner.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LanguageItemBinding;
import app.ads.support.LocaleUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    /**
     * Starts at 0, so the first row is checked when no saved language matches; a later submit with
     * no match keeps the previous index.
     */
    private int mSelectedPosition;

    private Function2<? super Integer, ? super String, Unit> selectedChangeListener;

    private String[] mLanguages;

    public LanguageAdapter() {
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        // This is set on every bind, checked or not, because a recycled holder keeps the checked
        // state of the row it showed before.
        holder.getBinding().selectRadioButton.setChecked(position == mSelectedPosition);
        if (mLanguages != null) {
            holder.getBinding().languageNameText.setText(LocaleUtilsKt.getLanguageDisplayName(holder.itemView.getContext(), mLanguages[position]));
        }
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_language, parent, false);
        return new LanguageViewHolder(view);
    }

    public void submitLanguages(String[] languages) {
        mLanguages = languages;
        int position = 0;
        // Preselect the language that is currently saved
        for (String lang : mLanguages) {
            if (Intrinsics.areEqual(lang, LocaleUtilsKt.getSavedLanguage())) {
                mSelectedPosition = position;
            }
            position++;
        }
        notifyDataSetChanged();
    }

    public void setOnSelectedChangeListener(Function2<? super Integer, ? super String, Unit> selectedChangeListener) {
        this.selectedChangeListener = selectedChangeListener;
    }

    @Override
    public int getItemCount() {
        return mLanguages != null ? mLanguages.length : 0;
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {

        private final LanguageItemBinding binding;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = LanguageItemBinding.bind(itemView);
            binding.getRoot().setOnClickListener(v -> onItemClick(this, LanguageAdapter.this, v));
        }

        private void onItemClick(LanguageViewHolder holder, LanguageAdapter adapter, View v) {
            // The position is compared with zero because a negative value means the holder has no current
            // adapter position, e.g. mid-removal; acting on it would index out of range.
            int position = holder.getAdapterPosition();
            if (position < 0) {
                return;
            }
            // The whole list is refreshed because both the old and the new checked rows change.
            adapter.mSelectedPosition = position;
            adapter.notifyDataSetChanged();
            // The listener runs after the refresh, with the same index that was just stored.
            Function2 currentListener = adapter.selectedChangeListener;
            if (currentListener != null) {
                currentListener.invoke(adapter.mSelectedPosition, adapter.mLanguages[position]);
            }
        }

        public LanguageItemBinding getBinding() {
            return binding;
        }

    }

}
