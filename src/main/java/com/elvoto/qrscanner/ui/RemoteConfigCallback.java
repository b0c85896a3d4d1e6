/*
 * Receives the remote config fetch outcome as a one-argument function and logs success at debug
 * level or failure at error level under the MainApplication tag.
 */
package com.elvoto.qrscanner.ui;

import app.core.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RemoteConfigCallback extends Lambda implements Function1 {
    public static final RemoteConfigCallback INSTANCE = new RemoteConfigCallback();

    RemoteConfigCallback() {
        super(1);
    }

    public final void logRemoteConfigResult(boolean succeed) {
        if (succeed) {
            AppLogger.INSTANCE.debug("MainApplication", "Succeed to refresh remote config");
        } else {
            AppLogger.INSTANCE.error("MainApplication", "Failed to refresh remote config");
        }
    }

    /**
     * The argument must be a Boolean: any other type throws ClassCastException, and null throws
     * NullPointerException on unboxing. It returns Unit, as a Kotlin function of this shape must.
     */
    @Override
    public Object invoke(Object result) {
        logRemoteConfigResult(((Boolean) result).booleanValue());
        return Unit.INSTANCE;
    }
}
