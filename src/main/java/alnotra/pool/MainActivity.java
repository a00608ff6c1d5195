/*
 * Shows the game view as the whole screen and passes pause and resume on to it. The single menu
 * item flips the static flat flag and recreates the activity, so the next view is built in the
 * other rendering mode.
 */
package alnotra.pool;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import alnotra.pool.snooker.MyAISurfaceView;

public class MainActivity extends Activity {
	/**
	 * Static, so the value survives recreate() and is read by the next onCreate.
	 */
	static boolean flat;//平面视图
	public MyAISurfaceView view;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(view = new MyAISurfaceView(this, flat));
	}
	@Override
	protected void onPause(){
		super.onPause();
		view.onPause();
	}
	@Override
	protected void onResume(){
		super.onResume();
		view.onResume();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		menu.add(0, 1, 0, R.string.view);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		// Must toggle before recreate(), because the new onCreate builds the view from this flag.
		flat = !flat;
		recreate();
		return true;
	}
}
