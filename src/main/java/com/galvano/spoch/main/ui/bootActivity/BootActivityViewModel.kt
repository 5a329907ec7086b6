/*
 * ViewModel keeping a boot-completed flag across configuration changes of its activity.
 */
package com.galvano.spoch.main.ui.bootActivity

import androidx.lifecycle.ViewModel

class BootActivityViewModel: ViewModel() {
  var bootCompleted = false
  
};
