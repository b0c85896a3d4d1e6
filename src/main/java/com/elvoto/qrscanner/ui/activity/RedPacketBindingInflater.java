/*
 * Inflates the RedPacketActivity layout binding. A single shared function object, passed to the
 * base activity's constructor, builds a RedPacketBinding from a LayoutInflater.
 */
package com.elvoto.qrscanner.ui.activity;

import android.view.LayoutInflater;

import app.ui.binding.RedPacketBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RedPacketBindingInflater extends Lambda<RedPacketBinding> implements Function1<LayoutInflater, RedPacketBinding> {
    public static final RedPacketBindingInflater INSTANCE = new RedPacketBindingInflater();

    RedPacketBindingInflater() {
        super(1);
    }

    @Override
    public final RedPacketBinding invoke(LayoutInflater layoutInflater) {
        // A null inflater throws before inflation starts.
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        RedPacketBinding binding = RedPacketBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }
}
