/*
 * Lets the user keep the stored nickname, or set a new one with a profile picture, before entering
 * ChatRoomActivity. The picture flows from the picker through onActivityResult and saveBitmap,
 * which writes a local JPEG, to uploadImage, whose reply stores the server path as the profile
 * image. Saving a new nickname is a socket exchange: updateNickname sends
 * "mini_app_user_nickname", and a "true" status in the reply triggers updateProfile's
 * "mini_app_profile_update". A "Live_profile_update" reply with "success" then stores the nickname
 * and moves on. Both sends need a non-empty nickname and a stored profile image, so an upload must
 * have succeeded first.
 */
package com.pelsatia.livevideocallworld.chatModule;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelsatia.livevideocallworld.AppController;
import com.pelsatia.livevideocallworld.R;
import com.pelsatia.livevideocallworld.utils.RxScheduler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import unnamed.ActivityGroupChatingResBinding;
import unnamed.AdConfig;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.BindingUtils;
import unnamed.Request;
import unnamed.SocketEvent;
import unnamed.SocketListener;
import unnamed.SocketManager;
import unnamed.StringRequest;

public class GroupChatingResActivity extends BaseActivity implements SocketListener {
    public ActivityGroupChatingResBinding binding;
    /**
     * "1" keeps the stored nickname when saving; "0", the default, runs the socket nickname check.
     */
    public String selectedChoice = "0";
    public AdConfig sessionManager;

    /**
     * Created by showUploadProgress and dismissed by whichever upload callback runs.
     */
    public ProgressDialog progressDialog;
    /**
     * Local path of the last saved profile JPEG, which is previewed and uploaded.
     */
    public String profileImagePath;

    /**
     * The listener is added before connect so this activity receives socket replies from the
     * start.
     */
    public void connectSocket() {
        SocketManager.getInstance().addListener(this);
        SocketManager.getInstance().connect();
    }

    /**
     * Does nothing, and gives no feedback, when the nickname field is empty or no profile image
     * has been saved yet; otherwise it asks the server whether the nickname can be used, and the
     * reply arrives in call().
     */
    public void updateNickname() {
        if (!binding.nicknameInput.getText().toString().equals("") && !sessionManager.getProfileImage().equals("")) {
            try {
                JSONObject object = new JSONObject();
                object.put("nickname", binding.nicknameInput.getText().toString());
                JSONObject objSend = new JSONObject();
                objSend.put("en", "mini_app_user_nickname");
                objSend.put("data", object);
                SocketManager.getInstance().emit(objSend);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void removeSocketListener() {
        SocketManager.getInstance().removeListener(this);
    }

    @Override
    public void call(Object... args) {
        // The first argument must be the JSONObject message; the cast sits outside the try block.
        JSONObject message = (JSONObject) args[0];
        Log.e("GroupChatRes", message.toString());
        try {
            switch (message.getString("en")) {
                // Final step: the profile update succeeded, so the typed nickname is saved as both
                // nickname and display name before this screen closes and the room list opens.
                case "Live_profile_update":
                    JSONObject updateResult = message.getJSONObject("data");
                    if (updateResult.getString("status").equals("success")) {
                        RxScheduler.runOnUi(o -> {
                            sessionManager.saveNickname(binding.nicknameInput.getText().toString());
                            sessionManager.saveDisplayName(binding.nicknameInput.getText().toString());
                            finish();
                            startActivity(new Intent(GroupChatingResActivity.this, ChatRoomActivity.class));
                        });
                    } else {
                        RxScheduler.runOnUi(o -> Toast.makeText(GroupChatingResActivity.this, "Nick Name Not Set.", Toast.LENGTH_SHORT).show());
                    }
                    break;
                // Reply to the nickname check; only the exact string "true" continues to
                // updateProfile, and anything else shows a toast.
                case "mini_app_user_nickname":
                    JSONObject nicknameResult = message.getJSONObject("data");
                    if (nicknameResult.getString("status").equals("true")) {
                        RxScheduler.runOnUi(o -> updateProfile());
                    } else {
                        RxScheduler.runOnUi(o -> Toast.makeText(GroupChatingResActivity.this, "Nick Name Allready Exit.", Toast.LENGTH_SHORT).show());
                    }

                    break;
                default:
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the nickname and the stored profile image path as up_data for UserId. The same
     * empty-input guard as updateNickname applies, so a field cleared between the two steps stops
     * the flow silently.
     */
    public void updateProfile() {
        if (!binding.nicknameInput.getText().toString().equals("") && !sessionManager.getProfileImage().equals("")) {
            try {
                JSONObject object = new JSONObject();
                JSONObject dataObj = new JSONObject();
                dataObj.put("nickname", binding.nicknameInput.getText().toString());
                dataObj.put("pp", sessionManager.getProfileImage());
                object.put("UserId", sessionManager.getUserId());
                object.put("up_data", dataObj);
                JSONObject objSend = new JSONObject();
                objSend.put("en", "mini_app_profile_update");
                objSend.put("data", object);
                SocketManager.getInstance().emit(objSend);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onSocketEvent(SocketEvent event) {
        if (event.isConnected()) {

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingUtils.setContentView(this, R.layout.activity_group_chating_res);

        AdManager.reportLoadFailureAlt(this);
        AdManager.reportLoadFailure(this);
        AdLoader.loadSmallTemplateNativeAd(this,binding.adContainer);
        sessionManager = new AdConfig(this);
        binding.currentNickname.setText(sessionManager.getNickname());
        connectSocket();
        // With choice "1", the stored nickname is rewritten unchanged and the room list opens at
        // once; otherwise the socket check starts.
        binding.saveButton.setOnClickListener(v -> {
            if (selectedChoice.equals("1")) {
                sessionManager.saveNickname(sessionManager.getNickname());
                finish();
                startActivity(new Intent(GroupChatingResActivity.this, ChatRoomActivity.class));
            } else {
                updateNickname();
            }
        });
        binding.backButton.setOnClickListener(v -> onBackPressed());
        // This option sets "1" and hides the nickname input, since the typed name is not used on
        // that path.
        binding.choiceNew.setOnClickListener(v -> {
            selectedChoice = "1";
            binding.choiceNew.setImageResource(R.drawable.ic_radio_sel);
            binding.choiceExisting.setImageResource(R.drawable.ic_radio_unsel);
            binding.nicknameLayout.setVisibility(View.GONE);

        });
        // Returns to "0" and shows the nickname input again.
        binding.choiceExisting.setOnClickListener(v -> {
            selectedChoice = "0";
            binding.choiceNew.setImageResource(R.drawable.ic_radio_unsel);
            binding.choiceExisting.setImageResource(R.drawable.ic_radio_sel);
            binding.nicknameLayout.setVisibility(View.VISIBLE);

        });


        // The three option buttons only swap radio images, so that exactly one appears selected.
        binding.optionOne.setOnClickListener(v -> {
            binding.optionOne.setImageResource(R.drawable.ic_radio_sel);
            binding.optionTwo.setImageResource(R.drawable.ic_radio_unsel);
            binding.optionThree.setImageResource(R.drawable.ic_radio_unsel);

        });
        binding.optionTwo.setOnClickListener(v -> {
            binding.optionOne.setImageResource(R.drawable.ic_radio_unsel);
            binding.optionTwo.setImageResource(R.drawable.ic_radio_sel);
            binding.optionThree.setImageResource(R.drawable.ic_radio_unsel);
        });
        binding.optionThree.setOnClickListener(v -> {
            binding.optionOne.setImageResource(R.drawable.ic_radio_unsel);
            binding.optionTwo.setImageResource(R.drawable.ic_radio_unsel);
            binding.optionThree.setImageResource(R.drawable.ic_radio_sel);
        });


        // The picker opens only when both storage permissions are already granted; otherwise they
        // are requested with code 125, and onRequestPermissionsResult opens the picker.
        binding.pickerButton.setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(GroupChatingResActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(GroupChatingResActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Intent in = new Intent();
                in.setType("image/*");
                in.setAction(Intent.ACTION_GET_CONTENT);
                // 1008 identifies this picker's result in onActivityResult.
                startActivityForResult(Intent.createChooser(in, "Select Picture"), 1008);
            } else {
                ActivityCompat.requestPermissions(GroupChatingResActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 125);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        removeSocketListener();
    }

    @Override
    public void onStop() {
        super.onStop();
        removeSocketListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        removeSocketListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        SocketManager.getInstance().addListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 125) {
            // The picker opens when the first requested permission, write storage, comes back
            // granted; on denial nothing happens.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent in = new Intent();
                in.setType("image/*");
                in.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(in, "Select Picture"), 1008);
            }
        }
    }

    /**
     * Decodes the picked content URI into a full-size bitmap, returning null when the resolver
     * cannot read it.
     */
    public Bitmap loadBitmap(String url) {
        Bitmap bm = null;
        try {
            bm = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse(url));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bm;
    }

    public final void uploadImage(String path) {
        // The blocking dialog appears before the request is built and is dismissed in both
        // callbacks.
        showUploadProgress();
        // The request sends the local file path as the "photo" parameter and the
        // file's bytes in Base64 as "image", and the server's "path" reply becomes the saved
        // profile image.
        Request<String> request = new StringRequest(Request.Method.POST, sessionManager.getBaseUrl() + "/upload", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Response", response);
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    JSONObject json = new JSONObject(response);
                    // The stored path is what updateProfile later sends as "pp"; a reply without
                    // "path" throws, the error is printed, and the previous image is kept.
                    String path = json.getString("path");
                    sessionManager.saveProfileImage(path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A failed upload only shows a toast, and no profile image is saved.
                Toast.makeText(getApplicationContext(), "Something want to wrong!! Please upload your pic again", Toast.LENGTH_LONG).show();
            }
        });
        request.putParam("photo", path);
        // Reads the whole file into memory, with its length cast to int. Base64 with NO_WRAP adds
        // no line breaks and grows the data by a third: a 90,000-byte JPEG becomes 120,000
        // characters. If reading fails, the request is still queued with only "photo".
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] bytes = new byte[(int) file.length()];
            file.readFully(bytes);
            request.putParam("image", Base64.encodeToString(bytes, Base64.NO_WRAP));
        } catch (IOException e) {
            e.printStackTrace();
        }
        request.setShouldCache(true);
        AppController.getInstance().addToRequestQueue(request);
    }


    public final void showUploadProgress() {
        // A new dialog is created for each upload, and the user cannot dismiss it; only the upload
        // callbacks do.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait picture uploading....");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picker with code 1008 are handled. A picked file that gives no
        // bitmap is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1008) {
                // data must carry a URI, whose string form loadBitmap parses back.
                Bitmap bm = loadBitmap(data.getData().toString());
                if (bm == null) return;
                // The picked image is scaled to 600×600 without filtering and regardless of its
                // aspect ratio, then saved under a fixed name, so each pick overwrites
                // profile_img1.jpg.
                profileImagePath = saveBitmap(Bitmap.createScaledBitmap(bm, 600, 600, false), "profile_img" + "1" + ".jpg", Bitmap.CompressFormat.JPEG);
                // The preview is loaded from the saved file path before the upload starts.
                binding.profileImage.setImageURI(Uri.parse(profileImagePath));
                uploadImage(profileImagePath);
            }
        }
    }

    /**
     * Writes the bitmap as a file under the app's folder in external storage, registers it in
     * MediaStore and returns its path; a NullPointerException anywhere returns an empty string.
     */
    public String saveBitmap(Bitmap finalBitmap, String fileName, Bitmap.CompressFormat format) {
        try {
            String root = Environment.getExternalStorageDirectory().toString();
            String date = "";
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {

                // Quality 75 of 100; Bitmap.compress ignores quality for PNG.
                finalBitmap.compress(format, 75, bytes);
                File myDir = new File(root + "/Android/data/com.pelsatia.livevideocallworld/Profile/");
                // mkdirs creates every missing folder along the Profile path.
                if (!myDir.exists()) {
                    myDir.mkdirs();
                }

                File file = new File(myDir, fileName);

                try {
                    file.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                FileOutputStream fo = null;
                // If the stream cannot be opened, fo stays null and the write below throws
                // NullPointerException, which the outer catch turns into an empty return.
                try {
                    fo = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                try {
                    fo.write(bytes.toByteArray());
                    fo.close();
                    Log.e("Success", "Final Image Saved - " + fileName);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Describes the saved file to MediaStore so the image appears in the external
                // images collection.
                ContentValues values = new ContentValues();
                Date date1 = null;
                try {
                    date1 = new SimpleDateFormat("dd/MM/yyyy").parse("04/05/2017");
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                date = new SimpleDateFormat("MMMM dd, yyyy").format(date1);

                values.put(MediaStore.Images.ImageColumns.TITLE, fileName);
                values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.ImageColumns.DESCRIPTION, fileName);
                values.put(MediaStore.Images.ImageColumns.DATE_ADDED, date);
                values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, "");
                values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, "");
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
                File parent = file.getParentFile();
                String path = parent.toString().toLowerCase();
                String name = parent.getName().toLowerCase();
                // BUCKET_ID is the hash of the lowercased folder path and BUCKET_DISPLAY_NAME the
                // lowercased folder name, so this row groups under "profile".
                values.put(MediaStore.Images.ImageColumns.BUCKET_ID, path.hashCode());
                values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, name);
                // SIZE is read after the write, so it reflects the compressed bytes.
                values.put(MediaStore.Images.ImageColumns.SIZE, file.length());
                // "_data" carries the absolute file path.
                values.put("_data", file.getAbsolutePath());

                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                // onActivityResult previews and uploads this returned path.
                return file.getPath();
            } catch (NullPointerException e) {
                Log.e("error", "SAve to disk");
            }
            return "";
        } catch (NullPointerException e) {
            Log.e("error", "SAve to disk");
        }
        return "";
    }

}
