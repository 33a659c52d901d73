package xixi.avg.dataOut;

import android.graphics.Canvas;
import android.graphics.Paint;

public class MagicOut
{
	private Paint p=new Paint();
	private String[] str=new String[100];
	private boolean isLock=false;
	int index=0;
	public void drawData(Canvas c)
	{
		if(isLock)
		{
			p.setColor(0xffffff00);
			p.setTextSize(15);

			int dex=index;
			int t=dex-15;
			if(t <= 0){
				t=0;
			}

			String s;
			for(int i=t;i<100;i++)
			{
				if(i < dex)
				{
					s=str[i];
					if(s!=null){
							c.drawText("当前攻击输出"+s,20,230+(i-t)*20,p);
						}
				}
			}
		}
	}
	
	public void setString(String str)
	{
		if(isLock)
		{
			this.str[index]=str;
			// After slot 99 index wraps to 0.
			if(index<99){
				index++;
			}else{
				index=0;
			}
		}
	}
}
