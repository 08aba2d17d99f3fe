/*
 * Stand-in for the device's OpenGL ES renderer (GL10), which the host here does not have. It draws
 * nothing: it hands out texture names for glGenTextures and counts the draw calls made, so a run
 * can show that frames were drawn.
 */
package gl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class StubGL10 implements InvocationHandler {
	private int nextTextureName = 1;
	private long drawCalls = 0;

	public GL10 gl() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, this);
	}

	public synchronized long getDrawCalls() {
		return drawCalls;
	}

	public synchronized Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		if (name.equals("glGenTextures") && args[1] instanceof int[]) {
			int n = (Integer) args[0];
			int[] names = (int[]) args[1];
			int offset = (Integer) args[2];
			for (int i = 0; i < n; i++) {
				names[offset + i] = nextTextureName++;
			}
		} else if (name.equals("glDrawArrays") || name.equals("glDrawElements")) {
			drawCalls++;
		} else if (name.equals("toString")) {
			return "StubGL10";
		} else if (name.equals("hashCode")) {
			return System.identityHashCode(proxy);
		} else if (name.equals("equals")) {
			return proxy == args[0];
		}
		Class<?> r = method.getReturnType();
		if (r == boolean.class) return false;
		if (r == int.class) return 0;
		if (r == String.class) return "";
		return null;
	}
}
