/*
 * Sealed set of deep-link actions; ShowMember carries no data itself.
 */
package com.zenbelor.model

sealed class DeepLinkAction {
    class ShowMember: DeepLinkAction()
}
