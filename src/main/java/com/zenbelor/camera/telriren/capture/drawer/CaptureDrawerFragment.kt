/*
 * Runs the capture screen's drawer, turning DrawerState from a view model shared with the parent
 * fragment into drawer views. observeDrawerState subscribes to three parts of that state. Content
 * changes go through onDrawerContentChanged, which picks a layout with getGridConfig and then
 * shows a child fragment, a button grid, or a list of lenses, filters, boards or backgrounds. The
 * visible and dismissOnSelect parts show or hide the drawer and update its config.
 */
package com.zenbelor.camera.telriren.capture.drawer

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import captureui.R
import com.flip.components.drawer.content.model.GridConfig
import com.zenbelor.camera.components.capture.drawercontent.ButtonDrawerContentFragment
import com.zenbelor.camera.core.lens.Lens
import com.zenbelor.camera.core.render.CameraFilter
import com.zenbelor.camera.live.boards.Board
import com.zenbelor.camera.telriren.common.drawer.DrawerFragment
import com.zenbelor.camera.telriren.common.drawer.DrawerViewModel
import com.zenbelor.camera.telriren.common.states.DrawerContent
import com.zenbelor.camera.telriren.common.states.DrawerState
import com.zenbelor.camera.telriren.common.states.PhotoImport
import drawerdata.BoardsRequest
import drawerdata.CreateModeBackground
import drawerdata.DrawerSource
import buttons.ButtonDrawerItem
import draweritems.DrawerItems
import kotlin.reflect.KClass
import attribution.FeatureAttribution
import buttondrawer.ButtonDrawer
import logging.Logger
import background.Background

internal class CaptureDrawerFragment : DrawerFragment() {

    /**
     * Scoped to the parent fragment, so the parent and this drawer share one view model instance;
     * requireParentFragment throws if the drawer is not nested in a fragment.
     */
    private val captureViewModel by viewModels<CaptureDrawerViewModel>(ownerProducer = { requireParentFragment() })

    override fun getDrawerViewModel(): DrawerViewModel = captureViewModel

    override fun onDrawerContentChanged(content: DrawerContent, featureAttribution: FeatureAttribution?) {
        when (content) {
            is DrawerContent.Fragment -> {
                // The layout comes from the source itself, so a DrawerSource that matches none of
                // getGridConfig's cases gets the base class default.
                val gridConfig = getGridConfig(content.source)
                setGridConfig(gridConfig)
                when (val source = content.source) {
                    is DrawerSource.Fragment -> showDrawerFragment(source.fragment)
                    is DrawerSource.FragmentAsDrawer -> showFragmentAsDrawer(source.fragment)
                    else -> super.onDrawerContentChanged(content, featureAttribution)
                }
            }
            is DrawerContent.Items -> {
                when (val boardsRequest = content.items) {
                    is BoardsRequest.Success -> {
                        val boards = boardsRequest.boards
                        // The first board decides the drawer kind for the whole list, and a
                        // PhotoImport entry is unwrapped to its itemType. That type may be an
                        // instance or a KClass, hence the paired is and class checks below. An
                        // empty list gives null, which ends in the base class handling.
                        val itemType = boards.firstOrNull()?.let {
                            when {
                                it is PhotoImport -> it.itemType // Handle Photo Import List
                                else -> it
                            }
                        }
                        val gridConfig: GridConfig = getGridConfig(itemType)
                        setGridConfig(gridConfig)
                        when (itemType) {
                            is ButtonDrawerItem, ButtonDrawerItem::class -> {
                                val buttonItem = captureViewModel.buttonDrawerItems(boards)
                                // Pass custom grid config for buttons
                                val buttonGridConfig = GridConfig(buttonItem.items.size, gridConfig.widthPercentage, gridConfig.heightPercentage)
                                showButtonDrawer(buttonItem, buttonGridConfig)
                            }
                            is Lens, Lens::class ->
                                showListDrawer(Lens::class, boards, gridConfig, featureAttribution)
                            is CameraFilter, CameraFilter::class ->
                                showListDrawer(CameraFilter::class, boards, gridConfig, featureAttribution)
                            is Board, Board::class ->
                                showListDrawer(Board::class, boards, gridConfig, featureAttribution)
                            is Background, Background::class ->
                                showListDrawer(Background::class, boards, gridConfig, featureAttribution)
                            else -> super.onDrawerContentChanged(content, featureAttribution)
                        }
                    }
                    is BoardsRequest.Loading -> super.onDrawerContentChanged(content, featureAttribution)
                    is BoardsRequest.Error -> {
                        // An error has no view of its own, so it is logged and the drawer is
                        // closed through the view model.
                        Logger.error("MENU_FRAGMENT_TAG", "ERROR NOT HANDLED - Closing Drawer")
                        captureViewModel.close()
                    }
                    is BoardsRequest.Idle -> { /* do nothing */ }
                }
            }
        }
    }

    override fun getGridConfig(itemType: Any?): GridConfig {
        // If fragment is not attached to anything, or it is not safe to access resources, return a default GridConfig.
        if (context == null) return GridConfig(4, -1, -2)
        // Both item instances and their KClass objects are matched, since callers pass either a
        // board or a PhotoImport's itemType. CreateModeBackground variants reuse the lens, filter
        // and board layouts.
        return when (itemType) {
            is ButtonDrawerItem, ButtonDrawerItem::class -> {
                // Columns are 0 here because onDrawerContentChanged replaces them with the button
                // count.
                GridConfig(
                    0,
                    getResources().getInteger(R.integer.buttonWidth),
                    getResources().getInteger(R.integer.buttonHeight)
                )
            }
            is Lens, Lens::class, is CreateModeBackground.Lens -> {
                GridConfig(
                    getResources().getInteger(R.integer.lensColumns),
                    getResources().getInteger(R.integer.lensWidth),
                    getResources().getInteger(R.integer.lensHeight),
                    ImageView.ScaleType.CENTER_CROP
                )
            }
            is CameraFilter, CameraFilter::class, is CreateModeBackground.Filter -> {
                GridConfig(
                    getResources().getInteger(R.integer.filterColumns),
                    getResources().getInteger(R.integer.filterWidth),
                    getResources().getInteger(R.integer.filterHeight)
                )
            }
            is Background, Background::class, is Board, Board::class, is CreateModeBackground.Item -> {
                GridConfig(
                    getResources().getInteger(R.integer.boardColumns),
                    getResources().getInteger(R.integer.boardWidth),
                    getResources().getInteger(R.integer.boardHeight)
                )
            }
            else -> super.getGridConfig(itemType)
        }
    }

    private fun showDrawerFragment(fragment: Fragment) = showFragment(fragment)

    private fun showListDrawer(
        tClass: KClass<*>,
        boards: List<Any>,
        gridConfig: GridConfig,
        featureAttribution: FeatureAttribution?
    ) {
        // The view model turns the raw boards into drawer items of the given class and reports
        // which index is selected.
        val itemsResult = captureViewModel.listDrawerItems(tClass, boards)
        return showItems(itemsResult.items, itemsResult.selectedIndex, gridConfig, featureAttribution)
    }

    private fun showButtonDrawer(item: ButtonDrawer.Item, gridConfig: GridConfig) {
        // An already shown ButtonDrawerContentFragment is reused and only gets new items, so the
        // gridConfig passed here takes effect only when a new fragment is created.
        var drawerFrag = this.currentFragment
        if (drawerFrag !is ButtonDrawerContentFragment) {
            drawerFrag = ButtonDrawerContentFragment.newInstance(gridConfig)
            showFragment(drawerFrag)
        }
        (drawerFrag as ButtonDrawerContentFragment).setDrawerItems(DrawerItems(item.items, item.selected))
    }

    private fun showFragmentAsDrawer(fragment: Fragment) {
        // Shows the fragment as the drawer itself, using a copy of the current drawerConfig whose
        // first two properties are set to false and true.
        showDrawer(fragment, drawerConfig.copy(false, true))
    }

    override fun observeDrawerState() {
        captureViewModel.drawerState.observe(
            this,
            onChange = { onDrawerContentChanged(it, captureViewModel.drawerState.value.featureAttribution) },
            onSelect = DrawerState::drawerContentState
        )
        captureViewModel.drawerState.observe(
            this,
            onChange = { visible ->
                if (visible) show() else hide()
            },
            onSelect = DrawerState::visible
        )
        captureViewModel.drawerState.observe(
            this,
            onChange = { dismissOnSelect ->
                setDrawerConfig(drawerConfig.copy(dismissOnSelect = dismissOnSelect))
            },
            onSelect = DrawerState::dismissOnSelect
        )
        // The base class subscriptions are added after these three.
        super.observeDrawerState()
    }

    companion object
}
