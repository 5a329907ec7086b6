package com.galvano.spoch.models.threads;

import com.galvano.spoch.models.common.Point;

/**
 * A point that a shape passes through.
 */
public class PassPoint extends Point {
}
