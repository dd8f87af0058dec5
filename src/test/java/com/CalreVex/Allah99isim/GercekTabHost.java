package com.CalreVex.Allah99isim;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Lets the real TabHost and TabSpec run in place of Robolectric's fake tabs. */
@Implements(TabHost.class)
public class GercekTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class GercekTabSpec {
	}
}
