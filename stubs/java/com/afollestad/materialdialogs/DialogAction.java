// Stands in for com.afollestad:material-dialogs 0.9 (DialogAction): the button pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
