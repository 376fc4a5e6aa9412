/* Stand-in for CMGame's native library libmegjb (third-party, not available here).
 * The library only calls System.loadLibrary("megjb") and no native method, so it is empty.
 * The build compiles it into target/native/libmegjb.so, which is on java.library.path in tests. */
