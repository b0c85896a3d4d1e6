/*
 * Lists the supported languages and applies the one the user picks. Every pick is saved first. The
 * entry at index 0 then kills the process, while any other entry switches the locale at once and
 * closes the screen.
 */
package com.elvoto.qrscanner.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvoto.qrscanner.ui.adapter.LanguageAdapter;
import com.elvoto.qrscanner.ui.widget.CXToolbar;

import app.ui.binding.ChooseLanguageBinding;
import app.ads.support.LocaleUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseLanguageActivity extends BaseBindingActivity<ChooseLanguageBinding> {
    public ChooseLanguageActivity() {
        super(ChooseLanguageBindingInflater.INSTANCE);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        CXToolbar toolbar = getViewBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "mViewBinding.toolbar");
        BaseBindingActivity.setupToolbar(this, toolbar, false, 2, null);

        ChooseLanguageBinding binding = getViewBinding();
        // Fixed size lets the list skip re-measuring itself when the adapter contents change.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView = binding.recyclerView;
        LanguageAdapter adapter = new LanguageAdapter();
        adapter.submitLanguages(LocaleUtilsKt.getSupportedLanguages());
        // The adapter reports a selection as (position, language). invoke unboxes the position,
        // casts the language and delegates to onLanguageSelected.
        adapter.setOnSelectedChangeListener(new Function2() {
            @Override
            public Object invoke(Object position, Object value) {
                onLanguageSelected(((Number) position).intValue(), (String) value);
                return Unit.INSTANCE;
            }

            public final void onLanguageSelected(int index, String language) {
                Intrinsics.checkNotNullParameter(language, "language");
                // Saving before the branch keeps the choice on both paths, including the one that
                // ends the process.
                LocaleUtilsKt.saveLanguage(language);
                // Index 0 ends the process instead of setting a locale, so the locale calls and
                // finish() below run only for the other entries.
                if (index == 0) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else {
                    LocaleUtilsKt.setLocale(LocaleUtilsKt.toLocale(language));
                    LocaleUtilsKt.initialize();
                    finish();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
