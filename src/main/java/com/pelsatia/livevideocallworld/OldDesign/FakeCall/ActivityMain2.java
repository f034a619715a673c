package com.pelsatia.livevideocallworld.OldDesign.FakeCall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.pelsatia.livevideocallworld.R;

import unnamed.ActivityMain2NewBinding;
import unnamed.BindingUtils;
import unnamed.ContactDbHelper;
import unnamed.VideoUrls;

/**
 * Fake-call hub: the caller's name and number are typed in, a picture is picked and a video is
 * chosen from the splash's list; then the call is set in seconds or for a time of day.
 */
public class ActivityMain2 extends Activity {
    public ActivityMain2NewBinding binding;
    // ActivitySet_Schedule parses the path, so an empty one goes when no picture was picked.
    public String imagePath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingUtils.setContentView(this, R.layout.activity_main2_new);
        binding.videoSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, VideoUrls.list));

        binding.pictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result is taken in onActivityResult, which checks only the result code and
                // ignores this request code.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
            }
        });
        binding.secondsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openScheduler(ActivitySeconds.class);
            }
        });
        binding.scheduleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openScheduler(ActivitySet_Schedule.class);
            }
        });
    }

    /**
     * Extras are read from the form at the moment of the click. Later edits go only with the next
     * click.
     */
    public void openScheduler(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        intent.putExtra(ContactDbHelper.KEY_NAME, binding.nameInput.getText().toString());
        intent.putExtra(ContactDbHelper.KEY_NUMBER, binding.numberInput.getText().toString());
        intent.putExtra("path", imagePath);
        // Both the position and the chosen entry go, so the ringer screen can use the path or fall
        // back to the list entry at the position.
        intent.putExtra("position", binding.videoSpinner.getSelectedItemPosition());
        // getSelectedItem is null when the list is empty, and the null passes through as the
        // extra.
        intent.putExtra("videoPath", (String) binding.videoSpinner.getSelectedItem());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the earlier picture path, or "" if none was picked.
        if (resultCode == RESULT_OK) {
            // Stores the picked content URI as a string, not a file path.
            imagePath = data.getData().toString();
        }
    }
}
