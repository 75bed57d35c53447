// Stand-in for Hyphenate chat (io.hyphenate:hyphenate-chat): a chat message; the code uses it only as a type.
package com.hyphenate.chat;

public class EMMessage {
}
