/*
 * Single-method callback that receives a successful result of type ResultT.
 */
package callbacks;

public interface OnSuccessListener<ResultT> {
	void onSuccess(ResultT result);
}
