package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.PreferenceUtils;

/**
 * Asks the user to agree to the use of personal (face) data before faces are taken. Agreeing is
 * remembered ("agreePersonal") and opens FaceCameraActivity with the same extras, its result
 * going to whoever opened this screen; declining goes back.
 */
public class PersonalPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ABOUT_PRIVACY_TITLE);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(getString(R.string.ABOUT_PRIVACY_NOTICETEXT_START) + getString(R.string.ABOUT_PRIVACY_NOTICETEXT_END));
        layout.addView(text);
        Button agree = new Button(this);
        agree.setText(android.R.string.ok);
        agree.setOnClickListener(v -> onAgree());
        layout.addView(agree);
        Button decline = new Button(this);
        decline.setText(android.R.string.cancel);
        decline.setOnClickListener(v -> finish());
        layout.addView(decline);
        setContentView(layout);
    }

    private void onAgree() {
        PreferenceUtils.setBoolean(this, "agreePersonal", true);
        Intent intent = new Intent(getIntent());
        intent.setClass(this, FaceCameraActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }
}
