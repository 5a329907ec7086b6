/*
 * Empty class carrying the data binding build-info annotation; it has no members.
 */
package com.galvano.spoch;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
