/*
 * Runs a one-screen addition drill: onCreate draws two digits a ≤ b, shows "a + [blank] = b", and
 * the button handler checks whether the typed number equals b - a. A correct answer toasts the
 * running count, then starts a new instance of this activity with that count in the "kilkist"
 * extra and finishes the current one, so each round is a fresh activity. A wrong answer only
 * toasts the guess. The options menu either shows contact details or opens a web page.
 */
package ua.pp.wien.x;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class MainActivity extends Activity {
	Button btn;
	EditText eText;
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	// Обработка выбора пунктов меню приложения
	       switch (item.getItemId()) {
	       case R.id.action_settings:
	    		Toast msg1 = Toast.makeText(getBaseContext(), "e-mail:teacher@mail.example"
	    				+"\nтелефон: +380000000000\nучитель первой категории"
	    				+"\nИван Иванович Иванов", Toast.LENGTH_LONG);
	    		msg1.show();
	         return true;
	       case R.id.action_settings2:
	    	   // The page opens in whatever app handles ACTION_VIEW for an http URI; if no app
	    	   // does, startActivity throws ActivityNotFoundException.
	    	   Intent brows = new Intent(Intent.ACTION_VIEW);
	    	   brows.setData(Uri.parse("http://teacher-site.example/math"));
			  startActivity(brows);
	         return true;
	       default:
	         return super.onOptionsItemSelected(item);
	       }
	     }
	
	  // No state is saved.
	  @Override
	  public void onSaveInstanceState(Bundle savedInstanceState) {
		 }
	 
	  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
            Random r = new Random();
        	  // pick a1 <= b1 so the missing addend is never negative
        	  int a1,b1;
        	  // Pairs with a1 > b1 are redrawn: (7,3) is discarded and (3,7) is kept, which gives
        	  // the answer 4.
        	  do{
        		  a1=r.nextInt(10);
                  b1=r.nextInt(10);
        	  }while(a1>b1);

          String s;
         s = getIntent().getStringExtra("kilkist");
         // On the first launch there is no extra, so the count starts from "0" and kilk_in becomes
         // 1.
         if(s==null) s = "0";
         // This is the count shown if the round is solved: a launch with "3" shows "правильно 4"
         // and passes "4" on.
         final  int kilk_in = Integer.parseInt(s)+1;
     	final int a=a1;
        final int b=b1;

        TextView tv1 = findViewById(R.id.textView1);
        tv1.setText(" "+a+" + ");
        
        final EditText editText1 = findViewById(R.id.edittext1);
        
        TextView tv2 = findViewById(R.id.textView2);
        tv2.setText(" = "+b);
        
        btn = findViewById(R.id.button);
        
        btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				boolean result = false;
				String st = editText1.getText().toString();
				int x;
				try {
					x = Integer.parseInt(st);
				} catch (NumberFormatException e) {
					// Empty or non-numeric input is ignored with no toast and no restart.
					return;
				}
			     Toast msg_pravilno = Toast.makeText(getBaseContext(),
			             "правильно "+kilk_in, Toast.LENGTH_LONG);
			     Toast msg_error = Toast.makeText(getBaseContext(),
			             "не правильно "+x+" ", Toast.LENGTH_LONG);
                     // With a=3 and b=7 only x=4 matches, because b-a always lies between 0 and 9.
                     if(b-a==x) {
                    	msg_pravilno.setGravity(Gravity.TOP, 0, 200);
        				msg_pravilno.show();
        				result=true;
        				 
        			}
                     if(!result) { 
        				msg_error.setGravity(Gravity.TOP, 0, 200);
        				msg_error.show();}
                    
                    // restart with a new task, passing on the count of correct answers
                    if (result) {
       			     // Each correct answer launches a fresh instance, which draws new numbers in
       			     // onCreate, and closes the solved one.
       			     Intent intent1 = new Intent(MainActivity.this, MainActivity.class);
       			     intent1.putExtra("kilkist",String.valueOf(kilk_in));
                     startActivity(intent1);
                     // Finishing after the restart keeps one round on the back stack, so it does
                     // not grow with each answer.
                     finish();
 
                       }
			}
		});		
            }
}
