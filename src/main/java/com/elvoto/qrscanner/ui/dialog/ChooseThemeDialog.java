/*
 * Shows a dialog with a three-column grid of colour swatches, one per theme from ThemeManager, and
 * applies the chosen theme only when the user confirms. ThemeAdapter keeps the pending choice; it
 * starts as the current theme, and each tap on a swatch goes from the view holder's click handler
 * through a ThemeSelectionListener back into the adapter, which redraws the check marks. The
 * positive button reads that pending choice, applies it, logs it to analytics and dismisses the
 * dialog. The negative button has no listener, so it closes the dialog and leaves the current
 * theme unchanged.
 */
package com.elvoto.qrscanner.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import app.core.AppUtilsKt;
import app.core.AnalyticsHolder;
import app.darkmode.ThemeManager;
import app.darkmode.ThemeManager.Theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class ChooseThemeDialog extends BaseDialog {

    /**
     * One shared factory instance; its private constructor keeps callers going through create().
     */
    public static final Factory factory = new Factory();

    /**
     * Reads the adapter's pending theme, not the one in use, so a user who taps several swatches
     * gets only the last one applied. The analytics value is the enum constant's name, for example
     * "Green". The dialog and which arguments are not used.
     */
    private static void onConfirmTheme(ThemeAdapter themeAdapter, ChooseThemeDialog chooseThemeDialog,
                                       DialogInterface dialog, int which) {
        ThemeManager.INSTANCE.setTheme(themeAdapter.getSelectedTheme(), false);
        Bundle bundle = new Bundle();
        bundle.putString("theme_name", themeAdapter.getSelectedTheme().name());
        AnalyticsHolder.INSTANCE.getFirebaseAnalytics().logEvent("s_choose_theme", bundle);
        chooseThemeDialog.dismiss();
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState, Context context) {
        // The layout is inflated with a null parent because the AlertDialog supplies the container
        // through setView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view_choose_theme, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Seeding the adapter with the current theme puts the check mark on the active swatch when
        // the dialog opens.
        ThemeAdapter themeAdapter = new ThemeAdapter(ThemeManager.INSTANCE.getTheme());
        recyclerView.setAdapter(themeAdapter);
        // The listener has to be attached before any click arrives; without it, onItemClick skips
        // the callback and taps change nothing.
        themeAdapter.setSelectionListener(new ThemeSelectionListener(themeAdapter));
        return new AlertDialog.Builder(context).setTitle(R.string.cx_choose_theme).setView(view)
                .setPositiveButton(R.string.confirm,
                        (dialog, which) -> onConfirmTheme(themeAdapter, this, dialog, which))
                .setNegativeButton(R.string.cancel, null).create();
    }

    /**
     * Holds the theme list, fetched once from ThemeManager at construction, and the single
     * selected theme that drives each cell's check mark.
     */
    static final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
        private final List<Theme> themes;
        private Function2<Integer, Theme, Unit> selectionListener;

        private Theme selectedTheme;

        public ThemeAdapter(Theme selectedTheme) {
            this.selectedTheme = selectedTheme;
            themes = ThemeManager.INSTANCE.getThemes();
        }

        public void setSelectionListener(Function2<Integer, Theme, Unit> listener) {
            this.selectionListener = listener;
        }

        /**
         * Redraws every cell, not just the old and new ones, so the previous check mark is hidden
         * and the new one is shown in one pass.
         */
        public void setSelectedTheme(Theme theme) {
            selectedTheme = theme;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return themes.size();
        }

        public Theme getSelectedTheme() {
            return selectedTheme;
        }

        @NonNull
        @Override
        public ThemeAdapter.ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                               int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grid_item_theme, parent, false);
            return new ThemeViewHolder(view);
        }

        private void onItemClick(@NonNull ThemeAdapter.ThemeViewHolder holder, ThemeAdapter adapter,
                                 @NonNull View v) {
            // getAdapterPosition returns a negative value (NO_POSITION) while the item is not
            // bound to a current position, for example during a pending layout. This guard stops
            // that value from being used as a list index.
            if (holder.getAdapterPosition() >= 0) {
                Function2<Integer, Theme, Unit> listener = adapter.selectionListener;
                if (listener != null) {
                    listener.invoke(holder.getAdapterPosition(),
                            adapter.themes.get(holder.getAdapterPosition()));
                }
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ThemeViewHolder themeViewHolder, int position) {
            Context context = themeViewHolder.itemView.getContext();
            Theme theme = themes.get(position);

            // Fallback swatch colour, used when a theme does not define colorPrimary.
            final int colorDefault =
                    ContextCompat.getColor(context, R.color.purple_200);
            // Each case wraps the context in that theme's style and resolves colorPrimary from it,
            // so the swatch shows the colour the theme would really use, not the dialog's own
            // primary colour.
            switch (theme) {
                case Default:
                    themeViewHolder.getIcon().setBackgroundColor(MaterialColors.getColor(
                            AppUtilsKt.createThemedContext(context, R.style.Theme_QRScanner_Default),
                            R.attr.colorPrimary, colorDefault));

                    break;
                case Green:
                    themeViewHolder.getIcon().setBackgroundColor(MaterialColors.getColor(
                            AppUtilsKt.createThemedContext(context, R.style.Theme_QRScanner_Green),
                            R.attr.colorPrimary, colorDefault));

                    break;
                case Blue:
                    themeViewHolder.getIcon().setBackgroundColor(MaterialColors.getColor(
                            AppUtilsKt.createThemedContext(context, R.style.Theme_QRScanner_Blue),
                            R.attr.colorPrimary, colorDefault));

                    break;
                case Yellow:
                    themeViewHolder.getIcon().setBackgroundColor(MaterialColors.getColor(
                            AppUtilsKt.createThemedContext(context, R.style.Theme_QRScanner_Yellow),
                            R.attr.colorPrimary, colorDefault));

                    break;
                case Orange:
                    themeViewHolder.getIcon().setBackgroundColor(MaterialColors.getColor(
                            AppUtilsKt.createThemedContext(context, R.style.Theme_QRScanner_Orange),
                            R.attr.colorPrimary, colorDefault));

                    break;

                case Red:
                    themeViewHolder.getIcon().setBackgroundColor(MaterialColors.getColor(
                            AppUtilsKt.createThemedContext(context, R.style.Theme_QRScanner_Red),
                            R.attr.colorPrimary, colorDefault));

                    break;
            }
            // Themes are enum constants, so comparing them by reference is enough; exactly one
            // cell, the selected theme, shows the check icon.
            themeViewHolder.getSelectedIcon()
                    .setVisibility(selectedTheme == theme ? View.VISIBLE : View.GONE);
        }

        private final class ThemeViewHolder extends RecyclerView.ViewHolder {
            private final ShapeableImageView icon;
            private final ImageView selectedIcon;

            public ThemeViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.iv_theme_icon);
                selectedIcon = itemView.findViewById(R.id.iv_selected);

                // The pill shape is applied once per holder, at creation, so recycled holders keep
                // it and binding does not need to set it again.
                ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                        .setAllCornerSizes(ShapeAppearanceModel.PILL).build();
                icon.setShapeAppearanceModel(shapeAppearanceModel);

                // The click reads the holder's position at click time rather than at bind time, so
                // the right theme is reported even after items shift.
                itemView.setOnClickListener(v -> onItemClick(ThemeViewHolder.this, ThemeAdapter.this, v));
            }

            public ImageView getSelectedIcon() {
                return selectedIcon;
            }

            public ShapeableImageView getIcon() {
                return icon;
            }
        }
    }

    public static final class Factory {

        private Factory() {
        }

        public ChooseThemeDialog create() {
            return new ChooseThemeDialog();
        }
    }
}
