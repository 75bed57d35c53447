// Stands in for bm PhotoView (com.bm.library), written from the app's callers: the view state animaTo returns to.
// The app only declares a field of this type and never fills it.
package com.bm.library;

public class Info {
}
