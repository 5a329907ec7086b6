/*
 * Enables the submit button only while the group name field holds text. Each change rereads the
 * field itself rather than the passed text. XOR with true negates isEmpty, so an empty name
 * disables the button and any character enables it.
 */
package com.galvano.spoch.screens.fragment.editmember;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

class GroupNameTextWatcher implements TextWatcher
{
  public final Button submitButton;
  public final EditText textInput;

  public GroupNameTextWatcher(EditMemberFragment fragment, Button submitButton, EditText textInput)
  {
    this.submitButton = submitButton;
    this.textInput = textInput;
  }

  public void afterTextChanged(Editable editable)
  {
  }

  public void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
    this.submitButton.setEnabled(TextUtils.isEmpty(this.textInput.getText().toString()) ^ true);
  }
}
