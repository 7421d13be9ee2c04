// Stands in for the maker's framework class stark.common.basic.utils.RxUtil (not served in any registry).
package stark.common.basic.utils;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs work on a background thread and hands each emitted value to the main thread.
 */
public class RxUtil {

    public interface Callback<T> {
        /** Runs on an io thread; emits the result(s) with emitter.onNext. */
        void doBackground(ObservableEmitter<T> emitter);

        /** Runs on the main thread for each emitted value. */
        void accept(T t);
    }

    /** An error in doBackground (or a null emitted, which RxJava refuses) is logged; accept is not called. */
    public static <T> void create(Callback<T> callback) {
        Observable.create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::accept, e -> Log.e("RxUtil", "background work failed", e));
    }
}
