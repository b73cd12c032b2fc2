/*
 * Single-method callback through which one result of type T is handed back.
 */
package unnamed;

public interface ResultCallback<T> {
    /**
     * 返回结果
     */
    void  onResult(T result);
}
