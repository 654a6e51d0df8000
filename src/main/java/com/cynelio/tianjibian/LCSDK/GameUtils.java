/*
 * Forwards init, banner, pop-up, exit and destroy calls to two classes that are looked up only at
 * runtime by reflection, with their class names and most method names built from byte arrays.
 * Every public method swallows any Throwable, so if a class is absent or a signature does not
 * match, the call silently does nothing. init posts both init calls to the UI thread, the first
 * class before the second. The other public methods run on the calling thread and only call the
 * second class.
 */
package com.cynelio.tianjibian.LCSDK;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.lang.reflect.Method;

public class GameUtils {

	/**
	 * Fully qualified class names, built from bytes with the platform default charset; these are
	 * the strings handed to Class.forName.
	 */
	private static final String GudaInterface = new String(new byte[]{99, 111, 109, 46, 103, 97, 109, 101, 46, 115, 100,
		107, 46, 97, 112, 112, 46, 71, 117, 100, 97, 73, 110, 116, 101, 114, 102, 97, 99, 101});
	private static final String GuDaConnect = new String(new byte[]{99, 111, 109, 46, 110, 101, 119, 103, 117, 46, 115,
		100, 107, 46, 71, 117, 68, 97, 67, 111, 110, 110, 101, 99, 116});

	/**
	 * Method names on the second class; each is matched by getDeclaredMethod against the exact
	 * parameter types given at its call site.
	 */
	private final static String displayBanner = new String(new byte[]{100, 105, 115, 112, 108, 97, 121, 66, 97, 110,
		110, 101, 114});
	private final static String displayPopUp = new String(new byte[]{100, 105, 115, 112, 108, 97, 121, 80, 111, 112, 85,
		112});
	private final static String displayExit = new String(new byte[]{100, 105, 115, 112, 108, 97, 121, 69, 120, 105, 116});
	private final static String onDestroy = new String(new byte[]{111, 110, 68, 101, 115, 116, 114, 111, 121});

	/**
	 * 计费通信接口初始化方法，在UI线程上初始化SDK
	 *
	 * @param context 用于初始化SDK的Activity
	 */
	public static void init(final Activity context) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Both init calls share one try block, so if the first one throws, the second is
				// skipped.
				try {
					invokeStaticMethod(GudaInterface, "init", new Class[]{Context.class, boolean.class}, new Object[]{context, true});
					invokeStaticMethod(GuDaConnect, "init", new Class[]{Activity.class}, new Object[]{context});
				} catch (Throwable e) {
				}
			}
		});
	}

	/**
	 * 显示banner
	 *
	 * @param activity
	 * @param gravity  banner的显示位置
	 */
	public static void showBanner(final Activity activity, final int gravity) {
		try {
			invokeStaticMethod(GuDaConnect, displayBanner, new Class[]{Activity.class, int.class}, new Object[]{activity, gravity});
		} catch (Throwable e) {
		}
	}

	/**
	 * 显示弹出框
	 *
	 * @param activity
	 */
	public static void showPopUp(Activity activity) {
		try {
			invokeStaticMethod(GuDaConnect, displayPopUp, new Class[]{Activity.class}, new Object[]{activity});
		} catch (Throwable e) {
		}
	}

	/**
	 * 显示退出界面
	 */
	public static void showExit(Activity activity, View.OnClickListener onCloseListener) {
		try {
			invokeStaticMethod(GuDaConnect, displayExit, new Class[]{Activity.class, View.OnClickListener.class}, new Object[]{activity, onCloseListener});
		} catch (Throwable e) {
		}
	}

	/**
	 * 销毁时调用此方法
	 */
	public static void onDestroy() {
		try {
			invokeStaticMethod(GuDaConnect, onDestroy, new Class[]{}, new Object[]{});
		} catch (Throwable e) {
		}
	}

	/**
	 * -----------------------------------------反射调用所需的方法-------------------------------------------------
	 */
	private static Object invokeStaticMethod(String class_name, String method_name, Class<?>[] paramTypes, Object[] args) throws Throwable {
		// Passing null as the receiver is what makes Method.invoke treat the target as a static
		// method.
		return invokeMethod(null, class_name, method_name, paramTypes, args);
	}

	private static Object invokeMethod(Object object, String class_name, String method_name, Class<?>[] paramTypes, Object[] args) throws Throwable {
		Class<?> obj_class = Class.forName(class_name);
		// getDeclaredMethod finds only methods declared on that class itself, not inherited ones,
		// and needs exact parameter types, so int.class and Integer.class are not interchangeable.
		Method method = obj_class.getDeclaredMethod(method_name, paramTypes);
		// Allows non-public methods to be invoked as well.
		method.setAccessible(true);
		return method.invoke(object, args);
	}
}
