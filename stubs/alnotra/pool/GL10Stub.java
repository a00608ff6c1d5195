// Stand-in for the OpenGL ES 1.0 renderer (GL10): it draws nothing and only notes each call, by name and arguments.
package alnotra.pool;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GL10Stub {
	public static final List<String> calls = new ArrayList<String>();

	public static GL10 create(){
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (proxy, m, args) -> {
			calls.add(m.getName()+Arrays.toString(args));
			return null;
		});
	}
}
