/*
 * Copies the headset plug state into static MainActivity fields and, when MainActivity.dialog is
 * set, into its kulaklikCheckBox. A "state" extra of 1 means plugged; unplugging clears
 * kulaklik_takilimi and kulaklik_sayaci and unchecks the box and disables clicking it.
 */
package com.CalreVex.Allah99isim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.CheckBox;

public class HeadsetPlugReceiver extends BroadcastReceiver
{


	@Override
	public void onReceive(Context context, Intent intent)
	{  
		boolean takili;

		// Any other action clears only kulaklik_takilimi and leaves the dialog untouched.
		if (!intent.getAction().equals(Intent.ACTION_HEADSET_PLUG))
		{
			MainActivity.kulaklik_takilimi = false;
		}
		else
		{
			// A missing "state" extra defaults to 0 and so counts as unplugged.
			if (intent.getIntExtra("state", 0) == 1)
				takili = true;
			else
				takili = false;

			if (takili)
			MainActivity.kulaklik_takilimi = takili;
			else{
				MainActivity.kulaklik_takilimi = false;
				MainActivity.kulaklik_sayaci = false;
			}
			
			if(MainActivity.dialog != null){
				
			
				// Plugging in only makes the box clickable; its checked state stays as it was.
				if(takili){
					CheckBox cb = (CheckBox)MainActivity.dialog.findViewById(R.id.kulaklikCheckBox);
					cb.setClickable(true);
				}else{
					CheckBox cb = (CheckBox)MainActivity.dialog.findViewById(R.id.kulaklikCheckBox);
					cb.setChecked(false);
					cb.setClickable(false);
				}
				Log.e("kulaklik_takilimi",""+MainActivity.kulaklik_takilimi);
			}
			
		}
		
	}
	
}
