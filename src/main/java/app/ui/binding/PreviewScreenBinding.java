/*
 * Binds the preview screen layout. Its ConstraintLayout root must hold a tab bar, a header text
 * and menu header, a progress bar, content and controls layouts, a segment RecyclerView, several
 * text views, an action button, a seek bar, a bottom layout and a barrier. inflate creates the
 * preview_screen layout, and bind looks up fifteen ids in a fixed order. The binding is built only
 * when every id resolves; otherwise a NullPointerException names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenbelor.recorder.core.view.MenuHeaderView;
import com.google.android.material.tabs.TabLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class PreviewScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout controlsLayout;

    /**
     * counterText, durationText and titleText are all TextViews told apart only by id, so type
     * checks cannot catch their layout ids being swapped.
     */
    @NonNull
    public final TextView counterText;

    @NonNull
    public final TextView durationText;

    /**
     * actionButton is a plain Button found under ViewIds.action_button; its text and click
     * handling are left to whoever holds the binding.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final SeekBar seekBar;

    /**
     * No adapter or layout manager is set here, so the caller must attach both before the
     * RecyclerView shows any items.
     */
    @NonNull
    public final RecyclerView segmentList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The TabLayout is looked up first in bind, so if it is absent the exception names tab_layout
     * before any other view is checked.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Parameters follow bind's lookup order, with the root first. The call in bind must keep this
     * order, because many parameters share types such as TextView and ConstraintLayout, and a swap
     * would still compile.
     */
    private PreviewScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull TextView headerText, @NonNull MenuHeaderView menuHeader, @NonNull ProgressBar progressBar,
            @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout controlsLayout,
            @NonNull RecyclerView segmentList, @NonNull TextView infoText, @NonNull TextView counterText,
            @NonNull TextView durationText, @NonNull Button actionButton, @NonNull TextView titleText,
            @NonNull SeekBar seekBar, @NonNull ConstraintLayout bottomLayout, @NonNull Barrier bottomBarrier) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.controlsLayout = controlsLayout;
        this.counterText = counterText;
        this.durationText = durationText;
        this.actionButton = actionButton;
        this.seekBar = seekBar;
        this.segmentList = segmentList;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each step sets id before its lookup, so when any findViewById returns null the code after
     * the nested ifs reads the id that failed. For example, with everything up to counter_text
     * present and duration_text absent, id ends as ViewIds.duration_text.
     */
    public static PreviewScreenBinding bind(View view) {
        int id = ViewIds.tab_layout;
        TabLayout tabLayout = view.findViewById(id);
        if (tabLayout != null) {
            id = ViewIds.header_text;
            TextView headerText = view.findViewById(id);
            if (headerText != null) {
                id = ViewIds.menu_header;
                // MenuHeaderView is a custom class, so the view under menu_header must be of that
                // type or the assignment throws ClassCastException.
                MenuHeaderView menuHeader = view.findViewById(id);
                if (menuHeader != null) {
                    id = ViewIds.progress_bar;
                    ProgressBar progressBar = view.findViewById(id);
                    if (progressBar != null) {
                        id = ViewIds.content_layout;
                        ConstraintLayout contentLayout = view.findViewById(id);
                        if (contentLayout != null) {
                            id = ViewIds.controls_layout;
                            LinearLayout controlsLayout = view.findViewById(id);
                            if (controlsLayout != null) {
                                id = ViewIds.segment_list;
                                RecyclerView segmentList = view.findViewById(id);
                                if (segmentList != null) {
                                    id = ViewIds.info_text;
                                    TextView infoText = view.findViewById(id);
                                    if (infoText != null) {
                                        id = ViewIds.counter_text;
                                        TextView counterText = view.findViewById(id);
                                        if (counterText != null) {
                                            id = ViewIds.duration_text;
                                            TextView durationText = view.findViewById(id);
                                            if (durationText != null) {
                                                id = ViewIds.action_button;
                                                Button actionButton = view.findViewById(id);
                                                if (actionButton != null) {
                                                    id = ViewIds.title_text;
                                                    TextView titleText = view.findViewById(id);
                                                    if (titleText != null) {
                                                        id = ViewIds.seek_bar;
                                                        SeekBar seekBar = view.findViewById(id);
                                                        if (seekBar != null) {
                                                            id = ViewIds.bottom_layout;
                                                            ConstraintLayout bottomLayout = view.findViewById(id);
                                                            if (bottomLayout != null) {
                                                                id = ViewIds.bottom_barrier;
                                                                // A Barrier is a ConstraintLayout helper view, but
                                                                // findViewById still finds it by id, so the layout
                                                                // must declare it with bottom_barrier like any other
                                                                // required view.
                                                                Barrier bottomBarrier = view.findViewById(id);
                                                                if (bottomBarrier != null) {
                                                                    // The root is cast only here, after all fifteen
                                                                    // lookups, so a wrong root type surfaces only when
                                                                    // every child exists.
                                                                    return new PreviewScreenBinding((ConstraintLayout) view, tabLayout,
                                                                            headerText, menuHeader, progressBar, contentLayout,
                                                                            controlsLayout, segmentList, infoText, counterText,
                                                                            durationText, actionButton, titleText, seekBar,
                                                                            bottomLayout, bottomBarrier);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Because it is built from getResourceName, the message shows the full package:type/entry
        // form of the missing id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates detached, so parent only supplies layout params, then adds the root when
     * attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static PreviewScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.preview_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
