// Stand-in for the maker's downloader library's failure reason (com.stark.downloader; not served in any registry).
package com.stark.downloader;

/** Why a download failed: the error that stopped it. */
public class FailCause {
    private final Throwable error;

    public FailCause(Throwable error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "FailCause{" + error + "}";
    }
}
