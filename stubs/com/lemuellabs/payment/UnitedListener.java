/* Stand-in for the united-pay SDK's listener, as LianHeZhiFu implements it. */
package com.lemuellabs.payment;

public interface UnitedListener {
	void pay(int jumpTo, int index, int prChanel, ResultCallback callback);

	void complete(int index, boolean flag);

	void cancel(int index);
}
