/*
 * Six constants naming the regions a scaffold layout arranges, from TopBar through SideBar.
 */
package com.microsoft.fluentui.compose;

enum ScaffoldLayoutContent {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar,
    SideBar
}
