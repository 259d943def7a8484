/*
 * Runs a one-screen soundboard of fifteen image buttons laid out in a 3×5 grid, each with a text
 * label under it. onCreate measures the screen, works out button sizes and gaps, and places every
 * button and label with explicit margins; it also fills three id-keyed maps. A tap (onClick) stops
 * any current sound, logs an analytics event and plays the matching raw audio through the shared
 * player field. A long press opens a dialog, and its three buttons hand the sound to SetRingtone
 * for a call or notification tone, or to ShareSound for sharing. The options menu sends an
 * analytics event and then launches a view or send intent.
 */
package com.quarifen.botonerasimpsons;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * One instance is the click, long-click and touch listener for every button. Each callback works
 * out which button fired from the view it receives, either by reference or by its id.
 */
public class MainActivity extends Activity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener {

    protected AdView adView;

    /**
     * Static, so the references are shared at class level; onCreate reassigns them. onClick
     * compares the tapped view against these by reference (==), so each must hold the exact
     * instance inflated from the layout.
     */
    private static ImageButton chango, cama, peque, donbarredora, elcoco, eseperro, tarapatin, soyhomeroelmalo, tengotunariz, zorro, cuca, tengounatoalla, pastel, unatoallamojada, ouch;
    /**
     * Label views, one per button. Each is positioned below its button and centred on it
     * horizontally, using the width of its current text.
     */
    private static AutoResizeTextView txtchango ,txtcama, txtpeque, txtdonbarredora, txtelcoco, txteseperro, txttarapatin, txtsoyhomeroelmalo, txttengotunariz, txtzorro,
            txtcuca, txttengounatoalla, txtpastel, txttoallamojada, txtouch;

    /**
     * Player for the sound now playing, or null once it has been released. onClick, onStop
     * (through resetPlayer) and the completion listener all read and replace this one field.
     */
    private MediaPlayer player;
    /**
     * Maps a button view id to its raw audio resource id. The long-press dialog uses it for
     * setting tones and for sharing; onClick picks its resource with its own if-chain instead, so
     * both places must name the same resource for each button.
     */
    private HashMap<Integer, Integer> sonidos;
    /**
     * Maps a button view id to the title shown in the confirmation dialog, in toasts and in the
     * share chooser title.
     */
    private HashMap<Integer, String> sNombreRingtone;
    /**
     * Maps a button view id to the base file name passed to SetRingtone. The same name is used as
     * the analytics label for tone events.
     */
    private HashMap<Integer, String> filesName;
    /**
     * Set to false by setearNotificacion before it calls confirm.
     */
    boolean ringtone;
 //=====================================Para Imagenes ===============
    public static Bitmap imageNormal;
    /**
     * Scaled to the same size as imageNormal, so swapping the two in onTouch does not change the
     * button's size.
     */
    public static Bitmap imagePressed;
    /**
     * Created in onCreate and used by every event send and by onStart, so it must exist before any
     * of those run.
     */
    private Tracker myTracker;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_main);

        GoogleAnalytics analytics = GoogleAnalytics.getInstance(getApplicationContext());
        // The tracking id comes from a string resource, so the code carries no tracker id of its
        // own.
        myTracker = analytics.newTracker(getString(R.string.ga_trackingId));

        // Locks portrait so the width and height read next match the orientation the grid is built
        // for.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Display display = getWindowManager().getDefaultDisplay();
        int width, height;

        // From API 17, getRealSize gives the full physical display size. Older devices use the
        // legacy getWidth/getHeight. In both paths the status bar and ad heights are subtracted to
        // get the vertical space left for the grid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            Point size = new Point();
            display.getRealSize(size);
            width = size.x;
            height = size.y - getStatusBarHeight() - getAdViewHeight();

        }else{
            width = display.getWidth();
            height = display.getHeight() - getStatusBarHeight() - getAdViewHeight();
        }

        // Three columns need four horizontal gaps: one at each edge and one between each pair of
        // columns. Five rows get five vertical gaps, one above each row.
        int cantidadBotonesHorizontal = 3;
        int cantidadEspaciosHorizontal = cantidadBotonesHorizontal+1;
        int cantidadBotonesVertical = 5;
        int cantidadEspaciosVertical = cantidadBotonesVertical;

        // 70% of the width goes to buttons and 30% to gaps. For width 1080: 1080*70/100 = 756, so
        // each button is 756/3 = 252 wide and each gap is (1080-756)/4 = 81. The columns then
        // start at 81, 414 and 747, and the last one ends at 999, leaving an 81 margin on the
        // right.
        int ladoBotonHorizontal = ((width*70/100)/cantidadBotonesHorizontal);
        int espacioHorizontal = (width-((width*70/100)))/cantidadEspaciosHorizontal;

        // The same 70/30 split vertically. For a height of 1845: 1845*70/100 = 1291 (integer
        // division), so the row step is 1291/5 = 258 and the gap is (1845-1291)/5 = 110. Row k
        // then starts at k*(110+258): 0, 368, 736, 1104, 1472.
        int ladoBotonVertical = ((height*70/100)/cantidadBotonesVertical);
        int espacioVertical = (height-((height*70/100)))/cantidadEspaciosVertical;
        // Sets a floor on the gap for short screens. For a height of 400: 400*70/100 = 280, and
        // (400-280)/5 = 24, which is raised to 50. The rows then take more space than the computed
        // height.
        if (espacioVertical < 50) espacioVertical = 50;


        // Gives player a non-null starting value; the first resetPlayer call releases it before
        // any sound is created.
        player = new MediaPlayer();

        // Each id must exist in activity_main; a missing one yields null and the setOn…Listener
        // calls below would throw.
        peque = (ImageButton)findViewById(R.id.btn_peque);
        cama = (ImageButton)findViewById(R.id.btn_cama);
        chango = (ImageButton)findViewById(R.id.btn_chango);
        cuca = (ImageButton)findViewById(R.id.btn_cuca);
        donbarredora = (ImageButton)findViewById(R.id.btn_don_barredora);
        elcoco=(ImageButton)findViewById(R.id.btn_el_coco);
        eseperro=(ImageButton)findViewById(R.id.btn_ese_perro);
        ouch = (ImageButton)findViewById(R.id.btn_ouch);
        tarapatin=(ImageButton)findViewById(R.id.btn_tarapatin);
        pastel = (ImageButton)findViewById(R.id.btn_pastel);
        soyhomeroelmalo=(ImageButton)findViewById(R.id.btn_soy_homero_el_malo);
        tengotunariz=(ImageButton)findViewById(R.id.btn_tengo_tu_nariz);
        tengounatoalla = (ImageButton)findViewById(R.id.btn_tengo_una_toalla);
        unatoallamojada = (ImageButton)findViewById(R.id.btn_una_toalla_mojada);
        zorro=(ImageButton)findViewById(R.id.btn_zorro);



        // The keys are the same fifteen button ids used in sNombreRingtone and sonidos. A button
        // absent from any of the three maps gets null from get() in the long-press dialog.
        filesName = new HashMap<Integer, String>();
        filesName.put(new Integer (R.id.btn_peque), "peque");
        filesName.put(new Integer (R.id.btn_cama), "cama");
        filesName.put(new Integer (R.id.btn_chango), "chango" );
        filesName.put(new Integer (R.id.btn_cuca),"cuca");
        filesName.put(new Integer (R.id.btn_don_barredora), "don_barredora");
        filesName.put(new Integer (R.id.btn_el_coco),"el_coco");
        filesName.put(new Integer (R.id.btn_ese_perro),"ese_perro");
        filesName.put(new Integer (R.id.btn_ouch),"ouch");
        filesName.put(new Integer (R.id.btn_tarapatin),"tarapatin");
        filesName.put(new Integer (R.id.btn_pastel),"pastel");
        filesName.put(new Integer (R.id.btn_soy_homero_el_malo),"soy_homero_el_malo");
        filesName.put(new Integer (R.id.btn_tengo_tu_nariz),"tengo_tu_nariz");
        filesName.put(new Integer (R.id.btn_tengo_una_toalla),"tengo_una_toalla");
        filesName.put(new Integer (R.id.btn_una_toalla_mojada),"una_toalla_mojada");
        filesName.put(new Integer (R.id.btn_zorro),"zorro");


        sNombreRingtone = new HashMap<Integer, String>();
        sNombreRingtone.put(new Integer (R.id.btn_peque), "Peque\u00F1o demonio");
        sNombreRingtone.put(new Integer (R.id.btn_cama), "Cama arriba, cama abajo");
        sNombreRingtone.put(new Integer (R.id.btn_chango), "Me quiero volver chango" );
        sNombreRingtone.put(new Integer (R.id.btn_cuca),"Cuca");
        sNombreRingtone.put(new Integer (R.id.btn_don_barredora), "Don barredora");
        sNombreRingtone.put(new Integer (R.id.btn_el_coco),"El coco");
        sNombreRingtone.put(new Integer (R.id.btn_ese_perro),"Ese perro tiene la cola peluda");
        sNombreRingtone.put(new Integer (R.id.btn_ouch),"Ouch");
        sNombreRingtone.put(new Integer (R.id.btn_tarapatin),"Tarapatin");
        sNombreRingtone.put(new Integer (R.id.btn_pastel),"Pastel");
        sNombreRingtone.put(new Integer (R.id.btn_soy_homero_el_malo),"Soy Homero el malo");
        sNombreRingtone.put(new Integer (R.id.btn_tengo_tu_nariz),"Tengo tu nariz");
        sNombreRingtone.put(new Integer (R.id.btn_tengo_una_toalla),"Momentito");
        sNombreRingtone.put(new Integer (R.id.btn_una_toalla_mojada),"Una toalla mojada");
        sNombreRingtone.put(new Integer (R.id.btn_zorro),"Zorro 1");




        // Same keys as above, paired with the raw resources; some resource names differ from the
        // view names (for example btn_el_coco maps to R.raw.coco).
        sonidos = new HashMap<Integer, Integer>();
        sonidos.put(new Integer (R.id.btn_peque), R.raw.peque);
        sonidos.put(new Integer (R.id.btn_cama), R.raw.cama);
        sonidos.put(new Integer (R.id.btn_chango), R.raw.chango);
        sonidos.put(new Integer (R.id.btn_cuca),R.raw.cuca);
        sonidos.put( new Integer (R.id.btn_don_barredora),R.raw.donbarredora);
        sonidos.put(new Integer (R.id.btn_el_coco),R.raw.coco);
        sonidos.put(new Integer (R.id.btn_ese_perro),R.raw.perro);
        sonidos.put(new Integer (R.id.btn_ouch),R.raw.ouch);
        sonidos.put(new Integer (R.id.btn_tarapatin),R.raw.tarapatin);
        sonidos.put(new Integer (R.id.btn_pastel),R.raw.pastel);
        sonidos.put(new Integer (R.id.btn_soy_homero_el_malo),R.raw.soyhomeroelmalo);
        sonidos.put(new Integer (R.id.btn_tengo_tu_nariz),R.raw.tengotunariz);
        sonidos.put(new Integer (R.id.btn_tengo_una_toalla),R.raw.tengounatoalla);
        sonidos.put(new Integer (R.id.btn_una_toalla_mojada),R.raw.toallamojada);
        sonidos.put(new Integer (R.id.btn_zorro),R.raw.zorro);


        // A tap plays the sound; see onClick.
        peque.setOnClickListener(this);
        cama.setOnClickListener(this);
        chango.setOnClickListener(this);
        cuca.setOnClickListener(this);
        donbarredora.setOnClickListener(this);
        elcoco.setOnClickListener(this);
        eseperro.setOnClickListener(this);
        ouch.setOnClickListener(this);
        tarapatin.setOnClickListener(this);
        pastel.setOnClickListener(this);
        soyhomeroelmalo.setOnClickListener(this);
        tengotunariz.setOnClickListener(this);
        tengounatoalla.setOnClickListener(this);
        unatoallamojada.setOnClickListener(this);
        zorro.setOnClickListener(this);

        // A long press opens the tone/share dialog. Because onLongClick returns true, the tap
        // handler does not also fire after a long press.
        peque.setOnLongClickListener(this);
        cama.setOnLongClickListener(this);
        chango.setOnLongClickListener(this);
        cuca.setOnLongClickListener(this);
        donbarredora.setOnLongClickListener(this);
        elcoco.setOnLongClickListener(this);
        eseperro.setOnLongClickListener(this);
        ouch.setOnLongClickListener(this);
        tarapatin.setOnLongClickListener(this);
        pastel.setOnLongClickListener(this);
        soyhomeroelmalo.setOnLongClickListener(this);
        tengotunariz.setOnLongClickListener(this);
        tengounatoalla.setOnLongClickListener(this);
        unatoallamojada.setOnLongClickListener(this);
        zorro.setOnLongClickListener(this);

        // Touch only swaps the bitmap; onTouch returns false, so the click and long-click
        // listeners still receive the event.
        chango.setOnTouchListener(this);
        cama.setOnTouchListener(this);
        peque.setOnTouchListener(this);
        donbarredora.setOnTouchListener(this);
        elcoco.setOnTouchListener(this);
        eseperro.setOnTouchListener(this);
        tarapatin.setOnTouchListener(this);
        soyhomeroelmalo.setOnTouchListener(this);
        tengotunariz.setOnTouchListener(this);
        zorro.setOnTouchListener(this);
        cuca.setOnTouchListener(this);
        tengounatoalla.setOnTouchListener(this);
        pastel.setOnTouchListener(this);
        unatoallamojada.setOnTouchListener(this);
        ouch.setOnTouchListener(this);

        //Seteo los TextViews con los nombres de los botones
        txtpeque=(AutoResizeTextView)findViewById(R.id.txt_peque);
        // The labels' text must already be set by the layout, because their widths are measured
        // from it when they are positioned below.
        txtcama=(AutoResizeTextView)findViewById(R.id.txt_cama);
        txtchango=(AutoResizeTextView)findViewById(R.id.txt_chango);
        txtcuca=(AutoResizeTextView)findViewById(R.id.txt_cuca);
        txtdonbarredora=(AutoResizeTextView)findViewById(R.id.txt_don_barredora);
        txteseperro=(AutoResizeTextView)findViewById(R.id.txt_ese_perro);
        txtouch=(AutoResizeTextView)findViewById(R.id.txt_ouch);
        txttarapatin=(AutoResizeTextView)findViewById(R.id.txt_tarapatin);
        txtpastel=(AutoResizeTextView)findViewById(R.id.txt_pastel);
        txtsoyhomeroelmalo=(AutoResizeTextView)findViewById(R.id.txt_soy_homero_el_malo);
        txttengotunariz=(AutoResizeTextView)findViewById(R.id.txt_tengo_tu_nariz);
        txttengounatoalla=(AutoResizeTextView)findViewById(R.id.txt_tengo_una_toalla);
        txttoallamojada=(AutoResizeTextView)findViewById(R.id.txt_una_toalla_mojada);
        txtelcoco=(AutoResizeTextView)findViewById(R.id.txt_el_coco);
        txtzorro=(AutoResizeTextView)findViewById(R.id.txt_zorro);


        // The button bitmap is scaled to the column width while keeping its aspect ratio. For
        // example, a 200×100 source has aspect 2.0 and becomes 252 × round(252/2.0) = 126. Its
        // height therefore follows the width, not ladoBotonVertical, which only sets the row
        // spacing.
        imageNormal = BitmapFactory.decodeResource(getResources(), R.drawable.button_normal);
        float aspecto =(float)imageNormal.getWidth()/imageNormal.getHeight();

        imageNormal = Bitmap.createScaledBitmap(imageNormal,ladoBotonHorizontal,Math.round(ladoBotonHorizontal/aspecto),true);

        imagePressed = BitmapFactory.decodeResource(getResources(), R.drawable.button_pressed);
        // The pressed bitmap reuses the normal image's aspect ratio, so both end up with exactly
        // the same pixel size.
        imagePressed = Bitmap.createScaledBitmap(imagePressed,ladoBotonHorizontal,Math.round(ladoBotonHorizontal/aspecto),true);


// Position: CHANGO

        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Column 1, row 0: left margin is one gap and top margin is 0. Every button uses
        // WRAP_CONTENT, so its size comes from the bitmap set on the next line.
        lp1.setMargins(espacioHorizontal, 0, 0, 0);
        chango.setLayoutParams(lp1);
        chango.setImageBitmap(imageNormal);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int measuredWidth = getTextWidth(txtchango.getText().toString(),txtchango.getPaint());
        // Centres the label under column 1: button centre (gap + width/2) minus half the text
        // width. With 81 + 126 = 207 and a 100-pixel text, the label starts at 157. A text wider
        // than the button gives a smaller left margin, and can give a negative one.
        lp2.setMargins(ladoBotonHorizontal/2+espacioHorizontal-measuredWidth/2, 0, 0, 0);
        // BELOW anchors the label vertically to its button, so only a left margin is needed; the
        // button must have an id for the rule to resolve.
        lp2.addRule(RelativeLayout.BELOW, chango.getId());
        txtchango.setLayoutParams(lp2);

// Position: CAMA
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Column 2 starts after two gaps and one button: 2*81 + 252 = 414 in the 1080 example.
        lp3.setMargins(espacioHorizontal*2+ladoBotonHorizontal,0 ,0, 0);
        cama.setLayoutParams(lp3);
        cama.setImageBitmap(imageNormal);
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        measuredWidth = getTextWidth(txtcama.getText().toString(),txtcama.getPaint());
        // Column 2 centre, 414 + 126 = 540, minus half the text width.
        lp4.setMargins(espacioHorizontal*2+ladoBotonHorizontal+ladoBotonHorizontal/2-measuredWidth/2,0, 0, 0);
        lp4.addRule(RelativeLayout.BELOW,cama.getId());
       txtcama.setLayoutParams(lp4);

// Position: PEQUE

        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Column 3 starts after three gaps and two buttons: 3*81 + 2*252 = 747.
        lp5.setMargins(espacioHorizontal*3+ladoBotonHorizontal*2,0 , 0,0);
        peque.setLayoutParams(lp5);
        peque.setImageBitmap(imageNormal);
        RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        measuredWidth = getTextWidth(txtpeque.getText().toString(),txtpeque.getPaint());
        lp6.setMargins(ladoBotonHorizontal*2+espacioHorizontal*3+ladoBotonHorizontal/2-measuredWidth/2,0, 0, 0);
        lp6.addRule(RelativeLayout.BELOW,peque.getId());
        txtpeque.setLayoutParams(lp6);

// Position: DON BARREDORA

        RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Row 1: top margin is one gap plus one row step (110 + 258 = 368 in the example). Left
        // margins repeat the column 1, 2 and 3 formulas.
        lp7.setMargins(espacioHorizontal,espacioVertical+ladoBotonVertical , 0,0);
        donbarredora.setLayoutParams(lp7);
        donbarredora.setImageBitmap(imageNormal);
        RelativeLayout.LayoutParams lp8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        measuredWidth = getTextWidth(txtdonbarredora.getText().toString(),txtdonbarredora.getPaint());
        lp8.setMargins(ladoBotonHorizontal/2+espacioHorizontal-measuredWidth/2,0, 0, 0);
        lp8.addRule(RelativeLayout.BELOW,donbarredora.getId());
        txtdonbarredora.setLayoutParams(lp8);

// Position: EL COCO

        RelativeLayout.LayoutParams lp9 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp9.setMargins(espacioHorizontal*2+ladoBotonHorizontal,espacioVertical+ladoBotonVertical , 0,0);
        elcoco.setLayoutParams(lp9);
        elcoco.setImageBitmap(imageNormal);
        RelativeLayout.LayoutParams lp10 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        measuredWidth = getTextWidth(txtelcoco.getText().toString(),txtelcoco.getPaint());
        lp10.setMargins(espacioHorizontal*2+ladoBotonHorizontal+ladoBotonHorizontal/2-measuredWidth/2,0, 0, 0);
        lp10.addRule(RelativeLayout.BELOW,elcoco.getId());
        txtelcoco.setLayoutParams(lp10);

// Position: ESE PERRO

        RelativeLayout.LayoutParams lp11 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp11.setMargins(espacioHorizontal*3+ladoBotonHorizontal*2,espacioVertical+ladoBotonVertical , 0,0);
        eseperro.setLayoutParams(lp11);
        eseperro.setImageBitmap(imageNormal);
        RelativeLayout.LayoutParams lp12 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        measuredWidth = getTextWidth(txteseperro.getText().toString(),txteseperro.getPaint());
        lp12.setMargins(ladoBotonHorizontal*2+espacioHorizontal*3+ladoBotonHorizontal/2-measuredWidth/2,0, 0, 0);
        lp12.addRule(RelativeLayout.BELOW,eseperro.getId());
        txteseperro.setLayoutParams(lp12);


// Position: TARAPATIN
        RelativeLayout.LayoutParams lp13 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Row 2: top margin 2*(gap + step).
        lp13.setMargins(espacioHorizontal,espacioVertical*2+ladoBotonVertical*2 , 0,0);
        tarapatin.setLayoutParams(lp13);
        tarapatin.setImageBitmap(imageNormal);
        RelativeLayout.LayoutParams lp14 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        measuredWidth = getTextWidth(txttarapatin.getText().toString(),txttarapatin.getPaint());
        lp14.setMargins(ladoBotonHorizontal/2+espacioHorizontal-measuredWidth/2,0, 0, 0);
        lp14.addRule(RelativeLayout.BELOW,tarapatin.getId());
        txttarapatin.setLayoutParams(lp14);

// Position: SOY HOMERO EL MALO
        RelativeLayout.LayoutParams lp15 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp15.setMargins(espacioHorizontal*2+ladoBotonHorizontal,espacioVertical*2+ladoBotonVertical*2 , 0,0);
        soyhomeroelmalo.setLayoutParams(lp15);
        soyhomeroelmalo.setImageBitmap(imageNormal);
        RelativeLayout.LayoutParams lp16 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        measuredWidth = getTextWidth(txtsoyhomeroelmalo.getText().toString(),txtsoyhomeroelmalo.getPaint());
        lp16.setMargins(espacioHorizontal*2+ladoBotonHorizontal+ladoBotonHorizontal/2-measuredWidth/2, 0, 0, 0);
        lp16.addRule(RelativeLayout.BELOW,soyhomeroelmalo.getId());
        txtsoyhomeroelmalo.setLayoutParams(lp16);


// Position: TENGO TU NARIZ

        RelativeLayout.LayoutParams lp17 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp17.setMargins(espacioHorizontal*3+ladoBotonHorizontal*2,espacioVertical*2+ladoBotonVertical*2 , 0,0);
        tengotunariz.setLayoutParams(lp17);
        tengotunariz.setImageBitmap(imageNormal);
        RelativeLayout.LayoutParams lp18 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        measuredWidth = getTextWidth(txttengotunariz.getText().toString(),txttengotunariz.getPaint());
        lp18.setMargins(ladoBotonHorizontal*2+espacioHorizontal*3+ladoBotonHorizontal/2-measuredWidth/2, 0, 0, 0);
        lp18.addRule(RelativeLayout.BELOW,tengotunariz.getId());
        txttengotunariz.setLayoutParams(lp18);


// Position: ZORRO
        RelativeLayout.LayoutParams lp19 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Row 3: top margin 3*(gap + step).
        lp19.setMargins(espacioHorizontal,espacioVertical*3+ladoBotonVertical*3 , 0,0);
        zorro.setLayoutParams(lp19);
        zorro.setImageBitmap(imageNormal);
        RelativeLayout.LayoutParams lp20 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        measuredWidth = getTextWidth(txtzorro.getText().toString(),txtzorro.getPaint());
        lp20.setMargins(ladoBotonHorizontal/2+espacioHorizontal-measuredWidth/2, 0, 0, 0);
        lp20.addRule(RelativeLayout.BELOW,zorro.getId());
        txtzorro.setLayoutParams(lp20);


// Position: CUCA
        RelativeLayout.LayoutParams lp21 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp21.setMargins(espacioHorizontal*2+ladoBotonHorizontal,espacioVertical*3+ladoBotonVertical*3 , 0,0);
        cuca.setLayoutParams(lp21);
        cuca.setImageBitmap(imageNormal);
        RelativeLayout.LayoutParams lp22 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        measuredWidth = getTextWidth(txtcuca.getText().toString(),txtcuca.getPaint());
        lp22.setMargins(espacioHorizontal*2+ladoBotonHorizontal+ladoBotonHorizontal/2-measuredWidth/2, 0, 0, 0);
        lp22.addRule(RelativeLayout.BELOW,cuca.getId());
        txtcuca.setLayoutParams(lp22);


// Position: TENGO UNA TOALLA
        RelativeLayout.LayoutParams lp23 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp23.setMargins(espacioHorizontal*3+ladoBotonHorizontal*2,espacioVertical*3+ladoBotonVertical*3 , 0,0);
        tengounatoalla.setLayoutParams(lp23);
        tengounatoalla.setImageBitmap(imageNormal);
        RelativeLayout.LayoutParams lp24 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        measuredWidth = getTextWidth(txttengounatoalla.getText().toString(),txttengounatoalla.getPaint());
        lp24.setMargins(ladoBotonHorizontal*2+espacioHorizontal*3+ladoBotonHorizontal/2-measuredWidth/2, 0, 0, 0);
        lp24.addRule(RelativeLayout.BELOW,tengounatoalla.getId());
        txttengounatoalla.setLayoutParams(lp24);


// Position: PASTEL
        RelativeLayout.LayoutParams lp25 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Row 4, the last row: top margin 4*(gap + step), which is 1472 in the example.
        lp25.setMargins(espacioHorizontal,espacioVertical*4+ladoBotonVertical*4 , 0,0);
        pastel.setLayoutParams(lp25);
        pastel.setImageBitmap(imageNormal);
        RelativeLayout.LayoutParams lp26 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        measuredWidth = getTextWidth(txtpastel.getText().toString(),txtpastel.getPaint());
        lp26.setMargins(ladoBotonHorizontal/2+espacioHorizontal-measuredWidth/2, 0, 0, 0);
        lp26.addRule(RelativeLayout.BELOW,pastel.getId());
        txtpastel.setLayoutParams(lp26);


// Position: UNA TOALLA MOJADA
        RelativeLayout.LayoutParams lp27 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp27.setMargins(espacioHorizontal*2+ladoBotonHorizontal,espacioVertical*4+ladoBotonVertical*4 , 0,0);
        unatoallamojada.setLayoutParams(lp27);
        unatoallamojada.setImageBitmap(imageNormal);
        RelativeLayout.LayoutParams lp28 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        measuredWidth = getTextWidth(txttoallamojada.getText().toString(),txttoallamojada.getPaint());
        lp28.setMargins(espacioHorizontal*2+ladoBotonHorizontal+ladoBotonHorizontal/2-measuredWidth/2, 0, 0, 0);
        lp28.addRule(RelativeLayout.BELOW,unatoallamojada.getId());
        txttoallamojada.setLayoutParams(lp28);


// Position: OUCH
        RelativeLayout.LayoutParams lp29 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp29.setMargins(espacioHorizontal*3+ladoBotonHorizontal*2,espacioVertical*4+ladoBotonVertical*4 , 0,0);
        ouch.setLayoutParams(lp29);
        ouch.setImageBitmap(imageNormal);
        RelativeLayout.LayoutParams lp30 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        measuredWidth = getTextWidth(txtouch.getText().toString(),txtouch.getPaint());
        lp30.setMargins(ladoBotonHorizontal*2+espacioHorizontal*3+ladoBotonHorizontal/2-measuredWidth/2, 0, 0, 0);
        lp30.addRule(RelativeLayout.BELOW,ouch.getId());
        txtouch.setLayoutParams(lp30);


        // Loads a banner into the AdView declared in the layout; this local reference is separate
        // from the adView field.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Measures the tight pixel bounds of the whole string with the given Paint and returns their
     * right edge (left + width). The result counts from the text origin rather than only the ink
     * width. An empty string gives 0-width bounds.
     */
    public int getTextWidth(String str, Paint paint){
        Rect bounds = new Rect();
        paint.getTextBounds(str,0,str.length(),bounds);
        return bounds.left+bounds.width();
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status bar dimension by name. getIdentifier returns 0 when no
        // such resource exists, and the method then returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public int getAdViewHeight()
    {
        // Returns 0, so the height calculation in onCreate reserves no space for the ad banner.
        return 0;
    }

    /**
     * Stops the sound if it is still playing, then releases the player and nulls the field. It
     * does nothing when the field is already null, for example after the completion listener has
     * run.
     */
    public void resetPlayer(){
        if (player != null){
            if (player.isPlaying()){
                player.stop();
            }
            player.release();
            player = null;
        }
    }


    @Override
    public boolean onTouch (View v,MotionEvent event)
    {
        // Works out which button was touched. v.findViewById(vId) finds v itself, because a view
        // matches its own id.
        int vId = v.getId();
        // A finger down shows the pressed bitmap.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            ImageButton tempbutton = (ImageButton)v.findViewById(vId);
            tempbutton.setImageBitmap(imagePressed);
        }
        // Lifting the finger restores the normal bitmap.
        if(event.getAction() == MotionEvent.ACTION_UP){
            ImageButton tempbutton = (ImageButton)v.findViewById(vId);
            tempbutton.setImageBitmap(imageNormal);
        }
        // Any movement also restores the normal bitmap, so the pressed look lasts only while the
        // finger stays still.
        if(event.getAction() == MotionEvent.ACTION_MOVE){
            ImageButton tempbutton = (ImageButton)v.findViewById(vId);
            tempbutton.setImageBitmap(imageNormal);
        }
        // Returning false leaves the event unconsumed, so the button's normal click and long-click
        // detection still runs.
        return false;
    }

    @Override
    public boolean onLongClick(View view) {
        // The long-press path only offers the notification-tone variant here; the dialog itself
        // still offers all three choices.
        setearNotificacion(view);
        // Returning true consumes the long press, so no sound plays when the finger is lifted.
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the screen name that later hits from this tracker carry.
        myTracker.setScreenName("/BotoneraSimpsons");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops and frees any playing sound when the activity leaves the screen.
        resetPlayer();
    }


    public void onClick(View v) {
        // Ends the previous sound first, so taps never play two sounds at once.
        resetPlayer();

        int resid;
        // Matches the tapped view by reference against the static fields. Each branch sends a
        // click event with its own label string, which is independent of filesName, and picks the
        // raw resource to play.
        if (v == chango){
            myTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Categ Botones")
                            .setAction("click")
                            .setLabel("chango")
                            .build()
            );
            resid = R.raw.chango;
        }else if(v == cama){
            myTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Categ Botones")
                            .setAction("click")
                            .setLabel("camaarribacamaabajo")
                            .build()
            );
            resid = R.raw.cama;
        }else if(v == peque){
            myTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Categ Botones")
                            .setAction("click")
                            .setLabel("peque\u00F1odemonio")
                            .build()
            );
            resid = R.raw.peque;
        }else if(v == donbarredora){
            myTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Categ Botones")
                            .setAction("click")
                            .setLabel("donbarredora")
                            .build()
            );
            resid = R.raw.donbarredora;
        }else if(v == elcoco){
            myTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Categ Botones")
                            .setAction("click")
                            .setLabel("elcoco")
                            .build()
            );
            resid = R.raw.coco;
        }else if(v == eseperro){
            myTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Categ Botones")
                            .setAction("click")
                            .setLabel("eseperrotienelacolapeluda")
                            .build()
            );
            resid = R.raw.perro;
        }else if(v == tarapatin){
            myTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Categ Botones")
                            .setAction("click")
                            .setLabel("tarapatin")
                            .build()
            );
            resid = R.raw.tarapatin;
        }else if(v == soyhomeroelmalo){
            myTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Categ Botones")
                            .setAction("click")
                            .setLabel("soyhomeroelmalo")
                            .build()
            );
            resid = R.raw.soyhomeroelmalo;
        }else if(v == tengotunariz){
            myTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Categ Botones")
                            .setAction("click")
                            .setLabel("tengotunariz")
                            .build()
            );
            resid = R.raw.tengotunariz;
        }else if(v == zorro){
            myTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Categ Botones")
                            .setAction("click")
                            .setLabel("zorro")
                            .build()
            );
            resid = R.raw.zorro;
        }else if(v == cuca){
            myTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Categ Botones")
                            .setAction("click")
                            .setLabel("cucu")
                            .build()
            );
            resid = R.raw.cuca;
        }else if(v == tengounatoalla){
            myTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Categ Botones")
                            .setAction("click")
                            .setLabel("momentito")
                            .build()
            );
            resid = R.raw.tengounatoalla;
        }else if(v == pastel){
            myTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Categ Botones")
                            .setAction("click")
                            .setLabel("pastel")
                            .build()
            );
            resid = R.raw.pastel;
        }else if(v == unatoallamojada){
            myTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Categ Botones")
                            .setAction("click")
                            .setLabel("unatoallamojada")
                            .build()
            );
            resid = R.raw.toallamojada;
        }else if(v == ouch){
            myTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Categ Botones")
                            .setAction("click")
                            .setLabel("ouch")
                            .build()
            );
            resid = R.raw.ouch;
        }
        else {
            System.out.println("No encuentra el recurso");
            // A view that matches none of the fifteen buttons logs a message and falls back to the
            // chango sound.
            resid = R.raw.chango;
        }

        // MediaPlayer.create both builds and prepares the player for a raw resource, so start can
        // follow at once. The new instance replaces the one released just above.
        player = MediaPlayer.create(this, resid);
        player.start();
        // When playback ends on its own, the player field is released and set to null, so the next
        // resetPlayer has nothing to stop.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                player.release();
                player = null;
            }
        });
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    public void setearNotificacion(View v) {
        // Stores false in the field before showing the dialog.
        ringtone=false;
        confirm(v,ringtone);
    }

    public void setearTelefono(View v) {
        // Goes to the same dialog with true.
        confirm(v,true);
    }


    /**
     * v is final because the three anonymous button listeners read its id when they are tapped,
     * after this method has returned. The dialog builds its title, message and icon first, then
     * one listener per button.
     */
    public void confirm(final View v,boolean ringtone) {


        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Confirmaci\u00F3n");

        // Reads the display title through the view's id, so a view missing from sNombreRingtone
        // shows "null" in the message.
        alertDialog.setMessage("Desea agregar "+sNombreRingtone.get(v.getId())+" como tono de: ");

        alertDialog.setIcon(R.drawable.q);

        // The positive button asks SetRingtone to install the sound as a call tone.
        alertDialog.setPositiveButton("Llamada", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try{
                    myTracker.send(new HitBuilders.EventBuilder()
                                    .setCategory("Categ Llamada Added")
                                    .setAction("click")
                                    .setLabel(filesName.get(v.getId()))
                                    .build()
                    );
                    SetRingtone svr = new SetRingtone(getApplicationContext());
                    // The call path passes (true, false) to setMediaStore; the notification path
                    // below passes (false, true).
                    svr.setMediaStore(true,false);
                    // The sound is identified by its raw resource id and its base file name. A
                    // toast confirms only when setAsRingtone returns true; a false result shows
                    // nothing.
                    if (svr.setAsRingtone(sonidos.get(v.getId()),filesName.get(v.getId())))
                        Toast.makeText(getApplicationContext(), "Ringtone agregado "+sNombreRingtone.get(v.getId()), Toast.LENGTH_LONG).show();
                } catch(Exception e){
                    // Any exception from logging or from SetRingtone is caught and its message
                    // shown in a toast.
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        // The neutral button does the same as the positive one but with the notification flags,
        // and logs under a different event category.
        alertDialog.setNeutralButton("Notificaci\u00F3n", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                try{
                    myTracker.send(new HitBuilders.EventBuilder()
                                    .setCategory("Categ Notification Added")
                                    .setAction("click")
                                    .setLabel(filesName.get(v.getId()))
                                    .build()
                    );
                    SetRingtone svr = new SetRingtone(getApplicationContext());
                    svr.setMediaStore(false, true);
                    if (svr.setAsRingtone(sonidos.get(v.getId()), filesName.get(v.getId())))
                        Toast.makeText(getApplicationContext(), "Ringtone agregado "+sNombreRingtone.get(v.getId()), Toast.LENGTH_LONG).show();
                } catch(Exception e){
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });




        // The negative button builds a share intent for the sound's raw resource.
        alertDialog.setNegativeButton("Compartir", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                try {
                    ShareSound shareSound = new ShareSound(getApplicationContext());
                    Intent intent = shareSound.shareWithFriends(sonidos.get(v.getId()));
                    // Wraps the intent in a system chooser titled with the sound's display name.
                    // An exception while building or starting it becomes a toast.
                    startActivity(Intent.createChooser(intent,"Compartir el sonido\""+sNombreRingtone.get(v.getId())+"\""));
                }catch(Exception e){
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Nothing happens until the user taps one of the three buttons.
        alertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known menu item sends a click event labelled with its item name, then starts an
        // activity for it, and returns true to mark the selection as handled.
        switch (item.getItemId()) {

            case R.id.menu_star:
                myTracker.send(new HitBuilders.EventBuilder()
                                .setCategory("Categ Botones")
                                .setAction("click")
                                .setLabel("menu_star")
                                .build()
                );
                // Opens a store page through an ACTION_VIEW intent; the system picks the app that
                // handles the URL.
                Intent intent_star = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.quarifen.botonerasimpsons"));
                startActivity(intent_star);
                return true;
            case R.id.menu_share:
                myTracker.send(new HitBuilders.EventBuilder()
                                .setCategory("Categ Botones")
                                .setAction("click")
                                .setLabel("menu_share")
                                .build()
                );
                // Plain-text ACTION_SEND carrying a promotional message, started directly without
                // a chooser.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String msg = "DESCARGA GRATIS La Botonera de Los Simspons !!! \n #simpsons #android \nhttps://play.google.com/store/apps/details?id=com.quarifen.botonerasimpsons";
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return true;
            case R.id.menu_search:
                myTracker.send(new HitBuilders.EventBuilder()
                                .setCategory("Categ Botones")
                                .setAction("click")
                                .setLabel("menu_search")
                                .build()
                );
                // Opens another store listing through ACTION_VIEW.
                Intent intent_search = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                startActivity(intent_search);
                return true;
            case R.id.menu_ideas:
                myTracker.send(new HitBuilders.EventBuilder()
                                .setCategory("Categ Botones")
                                .setAction("click")
                                .setLabel("menu_ideas")
                                .build()
                );
                // Opens a web form through ACTION_VIEW.
                Intent intent_ideas = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/forms/d/FORM_ID_PLACEHOLDER/edit?usp=sharing"));
                startActivity(intent_ideas);
                return true;
            default:
                // Any other item is passed to the Activity default handling.
                return super.onOptionsItemSelected(item);
        }
    }

}
