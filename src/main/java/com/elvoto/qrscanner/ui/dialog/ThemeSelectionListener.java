/*
 * Carries a swatch tap from ChooseThemeDialog.ThemeAdapter back into the same adapter as its new
 * selection. It does this through the untyped Kotlin Function2.invoke, which unboxes the
 * arguments, and ignores the position.
 */
package com.elvoto.qrscanner.ui.dialog;

import app.darkmode.ThemeManager.Theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ThemeSelectionListener extends Lambda implements Function2 {
    ThemeSelectionListener(ChooseThemeDialog.ThemeAdapter adapter) {
        super(2);
        this.adapter = adapter;
    }

    final ChooseThemeDialog.ThemeAdapter adapter;

    public final void onSelect(int position, Theme theme) {
        this.adapter.setSelectedTheme(theme);
    }

    @Override
    public Object invoke(Object position, Object theme) {
        // Position arrives as a boxed number and is unwrapped before the call; onSelect does not
        // use it.
        onSelect(((Number) position).intValue(), (Theme) theme);
        return Unit.INSTANCE;
    }
}
