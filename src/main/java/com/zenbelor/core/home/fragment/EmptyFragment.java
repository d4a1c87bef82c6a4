/*
 * Declares a fragment with no members of its own, so it keeps all of Fragment's default behavior.
 */
package com.zenbelor.core.home.fragment;

import androidx.fragment.app.Fragment;

public final class EmptyFragment extends Fragment {
}
