package com.valbedor.milestones.injection;

import com.bumptech.glide.module.AppGlideModule;

/**
 * This class adds nothing to AppGlideModule, so all behaviour comes from the superclass.
 */
public final class ImageModule extends AppGlideModule {
}
