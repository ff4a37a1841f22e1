/*
 * Bundles a DataModel, an image string and a GuessAddModel for one item. The five-argument
 * constructor also sets the title and answer, which the three-argument one leaves null.
 */
package wukong.paradice.thric.model;

public class GuessModel {
   public DataModel mDataModel;
   public String img;
   public GuessAddModel mAddGuessModel;
   //图片描述
   public String title;
   public String answer;

   public GuessModel(DataModel mDataModel, String img, GuessAddModel mAddGuessModel) {
      this.mDataModel = mDataModel;
      this.img = img;
      this.mAddGuessModel = mAddGuessModel;
   }

   public GuessModel(DataModel mDataModel, String img, GuessAddModel mAddGuessModel, String title, String answer) {
      this.mDataModel = mDataModel;
      this.img = img;
      this.mAddGuessModel = mAddGuessModel;
      this.title = title;
      this.answer = answer;
   }
}
