/*
 * Sets the viewModelFactory field of a generic ParentFragment whose view model and state types are
 * bounded by ParentViewModel and IdTopicsState.
 */
package com.zenbelor.core.consumption.view.fragment;

import com.zenbelor.core.consumption.viewmodel.ParentViewModel;

import app.recording.state.IdTopicsState;

import factory.ViewModelFactory;

public final class ParentFragmentMembersInjector<T extends ParentViewModel<S>, S extends IdTopicsState> {
    /**
     * The method declares its own type parameters, so callers need no injector instance and T and
     * S are inferred from the fragment argument.
     */
    public static <T extends ParentViewModel<S>, S extends IdTopicsState> void injectViewModelFactory(ParentFragment<T, S> parentFragment, ViewModelFactory viewModelFactory) {
        parentFragment.viewModelFactory = viewModelFactory;
    }
}
