/*
 * Main menu screen: on creation it builds a Google API client with the Games API and hands it to
 * MyApp, then wires three buttons. Two of them start TekKisilikActivity with a "mod" extra of
 * "normal" or "hizli"; the third starts IkiKisilikActivity with no extra.
 */
package com.evnera.ingilizcekelimeoyunutesti;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Main menu: the single-player game in normal or fast mode, and the two-player game. It builds
 * the games client that MyApp's score methods use.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A new client is built on every onCreate, re-creation included, and replaces whatever
        // MyApp held before; nothing here calls connect() on it.
        MyApp.setClient(new GoogleApiClient.Builder(this)
                .addApi(Games.API)
                .build());

        findViewById(R.id.btnTekKisilik).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tekKisilikAc("normal");
            }
        });

        findViewById(R.id.btnHizliMod).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tekKisilikAc("hizli");
            }
        });

        findViewById(R.id.btnIkiKisilik).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, IkiKisilikActivity.class));
            }
        });
    }

    /**
     * Both single-player buttons go through here and differ only in the string put under the "mod"
     * key.
     */
    private void tekKisilikAc(String mod) {
        Intent intent = new Intent(this, TekKisilikActivity.class);
        intent.putExtra("mod", mod);
        startActivity(intent);
    }
}
