/*
 * Holds one calendar day's label text and whether it is signed in, which the calendar's drawing
 * pass reads.
 */
package com.ellalio.gongwan.mygw.view;

public class SignInCalendarBean {

    private String day;
    private boolean isSignIn;

    public boolean isSignIn() {
        return isSignIn;
    }

    public String getDay() {
        return day;
    }

    public void setSignIn(boolean signIn) {
        isSignIn = signIn;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
