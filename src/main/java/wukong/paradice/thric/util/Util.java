/*
 * Small helpers for reading asset text, random integers and rounded ratios, plus the builder of
 * multiple-choice questions. getGuess and getBrains wrap each DataModel in a GuessModel whose
 * options come from getRandomName. That method picks the correct answer by type, draws distractors
 * from a SQLdm query, shuffles them and records where the answer landed. Each question of type 0,
 * 1 or 3 therefore runs one full database query for its pool.
 */
package wukong.paradice.thric.util;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import wukong.paradice.thric.App;
import wukong.paradice.thric.model.DataModel;
import wukong.paradice.thric.model.GuessAddModel;
import wukong.paradice.thric.model.GuessModel;

public class Util {

    public static final int GameFreeCount = 5;

    /**
     * Joins lines with no separator, so line breaks are dropped. On a read error it returns
     * whatever was read so far, which may be empty.
     */
    public static String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = App.getContext().getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Returns a value from min up to max minus one, so getRandomInt(0, 3) gives 0, 1 or 2. max
     * must exceed min, since Random.nextInt throws for a bound of zero or less.
     */
    public static int getRandomInt(int min, int max) {
        Random random = new Random();
        return random.nextInt(max - min) + min;
    }

    /**
     * Double.toString keeps the short decimal form, so 0.1 is divided as 0.1 rather than its
     * binary expansion. 2 over 3 rounds half up to 0.67, and a v2 of zero throws
     * ArithmeticException.
     */
    public static double getScore(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Joins lines the same way as getJson, but it also swallows non-IO exceptions.
     */
    public static String getStringFromAssets(String fileName) {
        StringBuffer result = new StringBuffer();
        try (InputStreamReader inputReader = new InputStreamReader(App.getContext().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            while ((line = bufReader.readLine()) != null)
                result.append(line);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Returns one element per line, without line terminators. An unreadable file gives an empty or
     * partial list.
     */
    public static ArrayList<String> getStringListFromAssets(String fileName) {
        ArrayList<String> result = new ArrayList<>();
        try (InputStreamReader inputReader = new InputStreamReader(App.getContext().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            while ((line = bufReader.readLine()) != null)
                result.add(line);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static List<GuessModel> getGuess(List<DataModel> dataModels, int type) {
        List<GuessModel> guessModels = new ArrayList<>();
        for (DataModel dataModel : dataModels) {
            guessModels.add(new GuessModel(dataModel, dataModel.getImg(), getRandomName(dataModel, type)));
        }
        return guessModels;
    }

    public static List<GuessModel> getBrains(List<DataModel> dataModels, int type) {
        List<GuessModel> guessModels = new ArrayList<>();
        for (DataModel dataModel : dataModels) {
            guessModels.add(new GuessModel(dataModel, dataModel.getImg(), getRandomName(dataModel, type), dataModel.getContent(), dataModel.getTitle()));
        }
        return guessModels;
    }

    // 由正确答案加上随机干扰项组成最多4个打乱的选项，并记下正确答案的位置
    private static GuessAddModel getRandomName(DataModel dataModel, int type) {

        GuessAddModel guessAddModel = new GuessAddModel();
        List<String> options = new ArrayList<>();
        List<String> shuju = new ArrayList<>();
        String answer = "";
        // Types 0 and 3 use the title as the answer, with all brain answers as the pool. Type 1
        // uses the first actor, with first actors as the pool. Type 2 and any other type keep an
        // empty answer and no pool, which leaves a single option.
        switch (type) {
            case 0:
                answer = dataModel.getTitle();
                shuju = SQLdm.queryDesList();
                break;
            case 1:
                answer = dataModel.getType();
                shuju = SQLdm.queryActorList();
                break;
            case 2:
                break;
            case 3:
                answer = dataModel.getTitle();
                shuju = SQLdm.queryDesList();
                break;
        }

        options.add(answer);
        // Makes shuju.size() random draws rather than one pass over the pool, skipping any value
        // already present, the answer included. With a pool of 5 that holds one distinct wrong
        // answer, only 2 options result. The loop stops once 4 options are collected.
        for (int i = 0; i < shuju.size(); i++) {
            String random = shuju.get(getRandomInt(0, shuju.size()));
            if (!options.contains(random)) options.add(random);
            if (options.size() == 4) break;
        }
        Collections.shuffle(options);
        guessAddModel.options = options;

        // pos is found by value after shuffling, which works because options never hold
        // duplicates. For type 2 the options hold only the empty answer, so pos is 0 when the
        // title is empty and -1 otherwise. For types outside 0-3, pos is not assigned.
        switch (type) {
            case 0:
                guessAddModel.pos = options.indexOf(dataModel.getTitle());
                break;
            case 1:
                guessAddModel.pos = options.indexOf(dataModel.getType());
                break;
            case 2:
                guessAddModel.pos = options.indexOf(dataModel.getTitle());
                break;
            case 3:
                guessAddModel.pos = options.indexOf(dataModel.getTitle());
                break;
        }

        return guessAddModel;
    }
}
