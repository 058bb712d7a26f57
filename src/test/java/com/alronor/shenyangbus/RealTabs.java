/*
 * Three empty shadow classes bound by @Implements to TabActivity, TabHost and TabSpec; they add no
 * methods of their own.
 */
package com.alronor.shenyangbus;

import android.app.TabActivity;
import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own shadows of TabActivity, TabHost and TabSpec hand out an empty TabHost with no
 * tab content; these replace them (robolectric.properties) so that the framework's tab code runs.
 */
public class RealTabs {

    /**
     * The body is empty, so the activity gets only what ShadowActivityGroup provides.
     */
    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivityGroup {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    /**
     * Extends no shadow, so nothing is shadowed for TabSpec itself.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
