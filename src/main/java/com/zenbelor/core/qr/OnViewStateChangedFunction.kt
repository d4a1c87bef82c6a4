/*
 * Wraps one activity's onViewStateChanged as a (QrViewState) -> Unit, so view-state updates reach
 * that activity through a plain function value.
 */
package com.zenbelor.core.qr

import kotlin.jvm.internal.FunctionReferenceImpl

class OnViewStateChangedFunction(receiver: QrScanActivity) : FunctionReferenceImpl(
    1,
    receiver,
    QrScanActivity::class.java,
    "onViewStateChanged",
    "onViewStateChanged(Lcom/zenbelor/core/qr/QrViewState;)V",
    0
), (QrViewState) -> Unit {

    override fun invoke(p1: QrViewState) {
        (receiver as QrScanActivity).onViewStateChanged(p1)
    }
}
