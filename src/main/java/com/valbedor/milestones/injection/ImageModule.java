package com.valbedor.milestones.injection;

import D0.a_2;

/**
 * This class adds nothing to a_2, so all behaviour comes from the superclass.
 */
public final class ImageModule extends a_2 {
}
