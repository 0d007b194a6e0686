/*
 * Nests subclasses of the resources id holders, so their inherited static ids can be read as
 * GeneratedResources.StringIds.x and so on in this package. No class here can be instantiated.
 */
package com.galdatia.android;

/** The id holders of package resources under this name. */
public final class GeneratedResources {
    public static final class ArrayIds extends resources.ArrayIds {
        private ArrayIds() {}
    }
    public static final class ColorIds extends resources.ColorIds {
        private ColorIds() {}
    }
    public static final class LayoutIds extends resources.LayoutIds {
        private LayoutIds() {}
    }
    public static final class StringIds extends resources.StringIds {
        private StringIds() {}
    }
    public static final class ViewIds extends resources.ViewIds {
        private ViewIds() {}
    }
    private GeneratedResources() {}
}
