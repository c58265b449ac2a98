/*
 * Runs a two-player true/false word quiz on one screen, showing the same word and meaning to both
 * players in each round. dogruyanlis picks at random whether the shown pair is correct and stores
 * that in aktifsorudogrumu, and doDbWork fetches a question for that flag. The four button
 * listeners compare each press with the flag: a right answer scores for the presser and a wrong
 * one for the opponent. puanArttir then redraws both score lines and loads the next question, so
 * every press scores exactly one point.
 */
package com.evnera.ingilizcekelimeoyunutesti;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evnera.ingilizcekelimeoyunutesti.dbworks.DatabaseAccess;
import com.evnera.ingilizcekelimeoyunutesti.dbworks.SoruObj;

import java.util.Random;

public class IkiKisilikActivity extends AppCompatActivity {

    /**
     * Fields without the 2 suffix belong to player 1's half of the layout and those with it to
     * player 2's; both halves show the same question.
     */
    TextView txtPuan, txtPuan2, txtKelime, txtKelime2, txtAnlam, txtAnlam2;
    Button btnDogru, btnYanlis, btnDogru2, btnYanlis2;

    /**
     * True when the displayed meaning is the correct one; written only by dogruyanlis, before the
     * question is fetched, and read by all four listeners.
     */
    private boolean aktifsorudogrumu=false;
    private int puan1=0, puan2=0;
    // 1. kisi doğru:TRUE
    // 1. kisi yanlış:FALSE

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iki_kisilik);

        txtPuan = (TextView) findViewById(R.id.txtPuan1);
        txtPuan2 = (TextView) findViewById(R.id.txtPuan2);
        txtKelime = (TextView)findViewById(R.id.txtKelime);
        txtKelime2 = (TextView)findViewById(R.id.txtKelime2);
        txtAnlam = (TextView)findViewById(R.id.txtAnlam);
        txtAnlam2 = (TextView)findViewById(R.id.txtAnlam2);

        btnDogru = (Button) findViewById(R.id.btnDogru);
        btnYanlis = (Button) findViewById(R.id.btnYanlis);
        btnDogru2 = (Button) findViewById(R.id.btnDogru2);
        btnYanlis2 = (Button) findViewById(R.id.btnYanlis2);

        yeniSoru();

        // Player 1 claims the pair is correct, so player 1 scores if it is and player 2 scores
        // otherwise; the other three listeners mirror this for their own button and player.
        btnDogru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //btnDogru click listener
                if(aktifsorudogrumu) {
                    //1.kisi btnDogru dedi
                    puanArttir(1);
                } else {
                    puanArttir(2);
                }
            }
        });

        btnYanlis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //btnYanlis click listener
                if(!aktifsorudogrumu) {
                    //1.kisi btnYanlis dedi
                    puanArttir(1);
                } else {
                    puanArttir(2);
                }
            }
        });

        btnDogru2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //btnDogru2 click listener
                if(aktifsorudogrumu) {
                    //2.kisi btnDogru2 dedi
                    puanArttir(2);
                } else {
                    puanArttir(1);
                }
            }
        });

        btnYanlis2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //btnYanlis2 click listener
                if(!aktifsorudogrumu) {
                    //2.kisi btnYanlis2 dedi
                    puanArttir(2);
                } else {
                    puanArttir(1);
                }
            }
        });
    }

    /**
     * Any kisi other than 1 counts for player 2. Each half sees its own score first: puan1=3 and
     * puan2=1 show "SEN : 3 | RAKİP : 1" to player 1 and "SEN : 1 | RAKİP : 3" to player 2.
     */
    private void puanArttir(int kisi) {
        if(kisi==1) {
            puan1++;
        } else {
            puan2++;
        }

        txtPuan.setText("SEN : " + puan1 + " | RAKİP : " + puan2);
        txtPuan2.setText("SEN : " + puan2 + " | RAKİP : " + puan1);
        yeniSoru();
    }

    private void yeniSoru() {
        // The flag is set inside dogruyanlis before getSoru receives it, so the listeners judge
        // each press against the question actually shown.
        SoruObj soruObj = doDbWork(dogruyanlis());
        txtKelime.setText(soruObj.getKelime());
        txtAnlam.setText(soruObj.getAnlam().toLowerCase());
        txtKelime2.setText(soruObj.getKelime());
        txtAnlam2.setText(soruObj.getAnlam().toLowerCase());
    }

    /**
     * Opens the database for this one query and closes it again, so each round does its own open
     * and close.
     */
    private SoruObj doDbWork(boolean dogrumu) {
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        SoruObj soruObj = databaseAccess.getSoru(dogrumu);
        databaseAccess.close();
        return soruObj;
    }

    private boolean dogruyanlis() {
        Random random = new Random();
        // nextInt(10) yields 0 to 9 and the five even values give true, so 4 gives a correct pair
        // and 7 a wrong one, each about half the time.
        int olasilik = random.nextInt(10);
        if(olasilik%2==0) {
            //yüzde 50 şansla doğru çık
            aktifsorudogrumu = true;
            return true;
        } else {
            // yüzde 50 şansla yanlış çık.
            aktifsorudogrumu = false;
            return false;
        }
    }

}
