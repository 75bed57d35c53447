// Stand-in for Hyphenate chat (io.hyphenate:hyphenate-chat): start-up options of the EMClient stand-in.
package com.hyphenate.chat;

public class EMOptions {
}
