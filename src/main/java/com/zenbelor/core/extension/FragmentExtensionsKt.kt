/*
 * Adds Fragment helpers: fixed screen-name strings for known fragment classes, string-keyed result
 * passing between navigation back stack entries, dialog dismissal by tag, and a property delegate
 * tied to the view lifecycle. ViewLifecycleProperty watches viewLifecycleOwnerLiveData, passes
 * itself to each non-null owner's lifecycle and clears its value in onDestroy, so reads are valid
 * only while a view exists.
 */
package com.zenbelor.core.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.zenbelor.core.consumption.view.fragment.FeedFragment
import com.zenbelor.core.consumption.view.fragment.GroupFragment
import com.zenbelor.core.group.feed.GroupFeedFragment
import com.zenbelor.core.group.members.MemberListFragment
import com.zenbelor.core.home.fragment.LegacyGroupListFragment
import com.zenbelor.core.home.fragment.OnBoardingFragment
import com.zenbelor.core.profile.edit.EditProfileFragment
import com.zenbelor.core.profile.myprofile.MyProfileFragment
import com.zenbelor.core.profile.playback.ProfilePlaybackFragment
import com.zenbelor.core.topic.detail.TopicDetailFragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Unlisted classes fall back to the Java simple name, e.g. a SettingsFragment class yields
 * "SettingsFragment".
 */
fun KClass<out Fragment>.fragmentScreenName() = when(this) {
    FeedFragment::class -> "ResponseFeed"
    GroupFeedFragment::class -> "GroupFeed"
    LegacyGroupListFragment::class -> "GroupHome"
    OnBoardingFragment::class -> "OnboardingScreen"
    GroupFragment::class -> "GroupDetail"
    MemberListFragment::class -> "GroupMemberList"
    TopicDetailFragment::class -> "TopicDetail"
    MyProfileFragment::class -> "Profile"
    ProfilePlaybackFragment::class -> "ProfileFeed"
    EditProfileFragment::class -> "ProfileEdit"
    else -> java.simpleName
}

fun Fragment.isLifecycleCreated() = lifecycle.b().isAtLeast(Lifecycle.State.CREATED)
/**
 * Each call builds a new delegate, so every property declared with `by viewLifecycle()` keeps its
 * own value.
 */
fun <T> Fragment.viewLifecycle(): ReadWriteProperty<Fragment, T> =
    ViewLifecycleProperty(
        this
    )

fun <T> Fragment.setPreviousResult(key: String, value: T) {
    findNavController().I()?.i()?.j(key, value)
}

/**
 * onResult runs only for ON_RESUME events of the entry found for resId, and only when
 * backStackEntry.i().e(key) is true.
 */
fun <T> Fragment.observeNavResult(key: String, resId: Int, onResult: (T) -> Unit) {
    val backStackEntry = findNavController().y(resId)
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME
            && backStackEntry.i().e(key)
        ) {
            @Suppress("UNCHECKED_CAST")
            onResult(backStackEntry.i().f<T>(key) as T)
            backStackEntry.i().g<T>(key)
        }
    }

    // The observer is removed from the back stack entry once this fragment's view is destroyed
    backStackEntry.lifecycle.a(observer)
    // viewLifecycleOwner throws when the fragment has no view, so this must be called while a view
    // exists, e.g. from onViewCreated.
    viewLifecycleOwner.lifecycle.a(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            backStackEntry.lifecycle.d(observer)
        }
    })
}

/**
 * Returns true only when l0(tag) yields a DialogFragment; any other result, including null, gives
 * false and skips q0().
 */
fun FragmentManager.dismissDialogByTag(tag: String): Boolean {
    val dialog = l0(tag) as? DialogFragment
    dialog?.q0()
    return dialog != null
}

private class ViewLifecycleProperty<T>(ownerFragment: Fragment) :
    ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {
    /**
     * Null means nothing is stored, so storing null for a nullable T also makes getValue fail.
     */
    private var value: T? = null

    /**
     * Observed with the fragment as owner, so the observation lasts as long as the fragment and
     * reaches every recreated view.
     */
    init {
        ownerFragment.viewLifecycleOwnerLiveData.observe(ownerFragment, Observer<LifecycleOwner?> {
            it?.lifecycle?.a(this)
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val lastStoredValue = value ?: error("Called before onCreateView or after onDestroyView.")
        return lastStoredValue
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }

    /**
     * Drops the value together with the view, so it must be set again after the next view is
     * created.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        value = null
    }
}
