/*
 * Six named preset constants with no fields or behavior; callers choose among them.
 */
package com.priberio.cameratranslate.CropOption;

public enum CropDemoPreset {
    RECT,
    CIRCULAR,
    CUSTOMIZED_OVERLAY,
    MIN_MAX_OVERRIDE,
    SCALE_CENTER_INSIDE,
    CUSTOM
}
