package com.xiaofeng.flowlayoutmanager;

/**
 * Stand-in for the flowlayoutmanager library (not served by the registry): the side each line of
 * a FlowLayoutManager starts from.
 */
public enum Alignment {
    LEFT,
    RIGHT
}
